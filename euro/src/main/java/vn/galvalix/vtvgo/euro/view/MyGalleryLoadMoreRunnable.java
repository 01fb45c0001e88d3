/*
 * Worker-thread body of a gallery load-more. After a one-second pause it requests the page named
 * by the fragment's pageNumber and drops invalid items. It then passes the result to the UI
 * thread: append through the main-looper handler 100 ms later, while empty and error go through
 * runOnUiThread.
 */
package vn.galvalix.vtvgo.euro.view;

import android.os.Handler;
import android.os.SystemClock;

import java.util.List;

import vn.galvalix.vtvgo.euro.http.MyGalleryService;
import vn.galvalix.vtvgo.euro.model.mygallery.param.MyGalleryParamModel;
import vn.galvalix.vtvgo.euro.model.mygallery.services.Result;
import vn.galvalix.vtvgo.euro.utils.ListHelper;

class MyGalleryLoadMoreRunnable implements Runnable {
    final MyGalleryLoadMoreListener listener;
    final Handler handler;
    final int position;

    MyGalleryLoadMoreRunnable(MyGalleryLoadMoreListener myGalleryLoadMoreListener, Handler handler, int position) {
        this.listener = myGalleryLoadMoreListener;
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            // SystemClock.sleep ignores interrupts and leaves the flag set, so the check below
            // still sees them.
            SystemClock.sleep(1000L);
            List<Result> myGallery = MyGalleryService.getInstance(this.listener.fragment.activity).getMyGallery(new MyGalleryParamModel(3, this.listener.fragment.pageNumber));
            // A load-more that replaced this one while it waited or fetched asks for the same page,
            // so this one's result is dropped.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            List<Result> validItems = new ListHelper().removeInvalid(myGallery);
            // Emptiness is judged on the raw list, not the filtered one; a page whose items are
            // all removed still appends nothing and moves pageNumber on.
            if (myGallery == null || myGallery.size() <= 0) {
                this.listener.fragment.activity.runOnUiThread(new MyGalleryEmptyRunnable(this));
            } else {
                this.handler.postDelayed(new MyGalleryAppendRunnable(this, validItems), 100L);
            }
        } catch (Exception e) {
            // Any exception from the fetch or filtering is shown as a toast by the error runnable.
            this.listener.fragment.activity.runOnUiThread(new MyGalleryErrorRunnable(this, e));
        }
    }
}
