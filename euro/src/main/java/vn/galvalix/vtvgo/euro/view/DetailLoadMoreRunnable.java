/*
 * Worker-thread body of a detail load-more. After a one-second pause it requests the page named by
 * the activity's current pageNumber. It then passes the outcome to the UI thread as one of three
 * runnables: append goes through the main-looper handler 100 ms later, while empty and error go
 * through runOnUiThread.
 */
package vn.galvalix.vtvgo.euro.view;

import android.os.Handler;
import android.os.SystemClock;

import vn.galvalix.vtvgo.euro.http.VODPlaylistDetailService;
import vn.galvalix.vtvgo.euro.model.vodplaylistdetail.param.VODPlaylistDetailParam;
import vn.galvalix.vtvgo.euro.model.vodplaylistdetail.services.VODPlaylistDetailModelService;

class DetailLoadMoreRunnable implements Runnable {
    final DetailLoadMoreListener listener;
    final Handler handler;
    /**
     * List position given by the load-more callback; the empty and error runnables scroll back to
     * it.
     */
    final int position;

    DetailLoadMoreRunnable(DetailLoadMoreListener detailLoadMoreListener, Handler handler, int i) {
        this.listener = detailLoadMoreListener;
        this.handler = handler;
        this.position = i;
    }

    @Override
    public void run() {
        try {
            // SystemClock.sleep does not throw on interrupt; it finishes the pause and leaves the
            // interrupt flag set for the check below.
            SystemClock.sleep(1000L);
            VODPlaylistDetailModelService service = VODPlaylistDetailService.getInstance(this.listener.activity).getPlaylistDetail(new VODPlaylistDetailParam(this.listener.activity.playlistId, this.listener.activity.pageNumber));
            // A load-more that replaced this one while it waited or fetched asks for the same page,
            // so this one's result is dropped.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            // A null service, a null result list and a zero-size list all take the empty path.
            if (service == null || service.getResult() == null || service.getResult().size() <= 0) {
                this.listener.activity.activity.runOnUiThread(new DetailEmptyRunnable(this));
            } else {
                this.handler.postDelayed(new DetailAppendRunnable(this, service), 100L);
            }
        } catch (Exception e) {
            // Any exception from the fetch lands here, including runtime ones.
            this.listener.activity.activity.runOnUiThread(new DetailErrorRunnable(this, e));
        }
    }
}
