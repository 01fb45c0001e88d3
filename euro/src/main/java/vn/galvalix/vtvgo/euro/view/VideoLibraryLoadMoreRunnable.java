/*
 * Worker for one load-more. It waits a second and fetches the homepage VOD page the fragment is
 * currently on, then hands the outcome back to the main thread as an append, empty or error
 * runnable. Appends go through the Handler after a 100 ms delay. Empty and error results use
 * runOnUiThread and are skipped when the activity is finishing or the fragment is detached.
 */
package vn.galvalix.vtvgo.euro.view;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import java.util.List;

import vn.galvalix.vtvgo.euro.http.VodService;
import vn.galvalix.vtvgo.euro.model.vod.param.VodParamModel;
import vn.galvalix.vtvgo.euro.model.vod.services.Result;

class VideoLibraryLoadMoreRunnable implements Runnable {
    /**
     * Position reported when the load started; the empty and error handlers scroll back to it.
     */
    final int lastVisiblePosition;
    final VideoLibraryLoadMoreListener listener;
    final Handler handler;
    
    VideoLibraryLoadMoreRunnable(VideoLibraryLoadMoreListener listener, Handler h, int lastVisiblePosition) {
        this.listener = listener;
        this.handler = h;
        this.lastVisiblePosition = lastVisiblePosition;
    }

    @Override
    public void run() {
        try {
            // SystemClock.sleep does not throw on interrupt but leaves the interrupt flag set, so
            // the check after the fetch still sees it.
            SystemClock.sleep(1000);
            VodService vodService = VodService.getInstance(listener.owner.activity);
            // Requests the fragment's current page.
            VodParamModel param = new VodParamModel(listener.owner.page);
            List<Result> items = vodService.getHomepage(param);
            // A load-more that replaced this one while it waited or fetched asks for the same page,
            // so this one's result is dropped.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            // A null list counts as an empty page.
            Log.e("EEE", (items == null ? 0 : items.size()) + "keke");
            if (items != null && items.size() > 0) {
                handler.postDelayed(new VideoLibraryAppendRunnable(this, items), 100);
            }
            else {
                if (! listener.owner.activity.isFinishing() && listener.owner.isAdded())
                    listener.owner.activity.runOnUiThread(new VideoLibraryEmptyRunnable(this));
            }
        }
        
        catch (Exception ex) {
            if (! listener.owner.activity.isFinishing() && listener.owner.isAdded())
                listener.owner.activity.runOnUiThread(new VideoLibraryErrorRunnable(this, ex));
        }
    }
}
