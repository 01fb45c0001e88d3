package unnamed;

import android.view.View;

/**
 * Tap on a playing preview: stops it and opens the vod through the selection callback.
 */
class RetryClickListener2 implements View.OnClickListener {

    final VodPlayerCallback2 parent;

    RetryClickListener2(VodPlayerCallback2 vodPlayerCallback2) {
        this.parent = vodPlayerCallback2;
    }

    @Override
    public void onClick(View view) {
        parent.adapter.stopPlayback();
        parent.adapter.callback.onVodSelected(parent.vod);
    }
}
