/*
 * Play-button tap on a gallery row that starts title tracking on a fresh thread and starts inline
 * playback in this row.
 */
package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.model.gallery.services.Vod;

class VodPlayClickListener implements View.OnClickListener {

    final GalleryAdapter adapter;
    final Vod vod;
    final GalleryViewHolder holder;

    VodPlayClickListener(GalleryAdapter adapter, Vod vod, GalleryViewHolder holder) {
        this.adapter = adapter;
        this.vod = vod;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Interrupting only signals the previous tracking thread; that thread is dropped and
        // replaced either way.
        if (this.adapter.trackingThread != null) {
            this.adapter.trackingThread.interrupt();
            this.adapter.trackingThread = null;
        }
        this.adapter.trackingThread = new Thread(new GalleryTitleTrackRunnable(this));
        this.adapter.trackingThread.start();
        // Playback starts right away, without waiting for tracking to finish.
        GalleryAdapter.playVod(this.adapter, this.holder, this.vod);
    }
}
