/*
 * Runs on a TaskThread that GalleryLoadMoreListener starts. It waits one second, asks
 * GalleryService for the fragment's current page of the channel, and routes the outcome. A
 * non-empty list goes through the main-looper handler to GalleryApplyRunnable after 100 ms. An
 * empty or null result goes to GalleryEmptyRunnable and an exception goes to GalleryErrorRunnable,
 * both through runOnUiThread.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import vn.galvalix.vtvgo.euro.http.GalleryService;
import vn.galvalix.vtvgo.euro.model.gallery.param.GalleryParamModel;
import vn.galvalix.vtvgo.euro.model.gallery.services.GalleryModelService;

class GalleryFetchRunnable implements Runnable {

    final GalleryLoadMoreListener listener;

    final Handler handler;
    /**
     * Receives maxLastVisiblePosition from the listener and is used only for repositioning; the
     * request itself uses the fragment's page field.
     */
    final int page;

    GalleryFetchRunnable(GalleryLoadMoreListener listener, Handler handler, int page) {

        this.listener = listener;
        this.handler = handler;
        this.page = page;
    }

    @Override
    public void run() {
        try {
            // This sleep ignores interrupts but leaves the flag set, so the check after the
            // request catches a replaced fetch.
            SystemClock.sleep(1000);
            GalleryModelService galleryModelService = GalleryService
                    .getInstance(listener.fragment.activity)
                    .getGallery(new GalleryParamModel
                            (listener.fragment.chanelId,
                                    listener.fragment.page));
            // A load-more that replaced this one while it waited or fetched asks for the same page,
            // so this one's result is dropped.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            if (galleryModelService != null
                    && galleryModelService.getResult() != null
                    && galleryModelService.getResult().size() > 0) {

                handler.postDelayed(new GalleryApplyRunnable(this, galleryModelService), 100);
            } else {
                listener.fragment.activity.runOnUiThread(new GalleryEmptyRunnable(this));
            }
        } catch (Exception e) {
            listener.fragment.activity.runOnUiThread(new GalleryErrorRunnable(this, e));
        }
    }
}
