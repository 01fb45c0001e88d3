/*
 * Thumbnail tap that stops any preview and hands the video to the selection callback.
 */
package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.model.gallery.services.Vod;

class GallerySelectClickListener implements View.OnClickListener {

    final GalleryAdapter adapter;

    final Vod vod;

    GallerySelectClickListener(GalleryAdapter adapter, Vod vod) {
        this.adapter = adapter;
        this.vod = vod;
    }

    @Override
    public void onClick(View view) {
        // busy blocks re-entry while the callback runs and is cleared once the callback returns.
        if (!adapter.busy) {
            adapter.busy = true;
            adapter.stopPlayback();
            adapter.callback.onVodSelected(this.vod);
            adapter.busy = false;
        }
    }
}
