/*
 * Tapping the playing video surface stops the adapter's playback and passes the row's Result to
 * the adapter's listener.
 */
package unnamed;

import android.view.View;

class ChannelVodStopAndOpenClickListener implements View.OnClickListener {
    final ChannelVodStreamUrlCallback loader;

    ChannelVodStopAndOpenClickListener(ChannelVodStreamUrlCallback loader) {
        this.loader = loader;
    }

    @Override
    public void onClick(View view) {
        loader.adapter.stopPlayback();
        loader.adapter.listener.onResult(loader.result);
    }
}
