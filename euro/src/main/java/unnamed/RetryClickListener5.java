package unnamed;

import android.view.View;

class RetryClickListener5 implements View.OnClickListener {
    final PlayerLoadCallback loader;

    RetryClickListener5(PlayerLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void onClick(View view) {
        // Inline playback stops before the item is passed on, so two players never run at once.
        loader.adapter.stopPlayback();
        loader.adapter.listener.onResult(loader.result);
    }
}
