/*
 * Reacts to the detail gallery list reaching its end by starting a worker thread that fetches the
 * next page. The thread is kept on the activity, so a newer request can interrupt an older one.
 */
package vn.galvalix.vtvgo.euro.view;

import android.os.Handler;
import android.os.Looper;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import vn.galvalix.vtvgo.euro.utils.TaskThread;

class DetailLoadMoreListener implements UltimateRecyclerView.OnLoadMoreListener {
    final DetailGalleryActivity activity;

    DetailLoadMoreListener(DetailGalleryActivity detailGalleryActivity) {
        this.activity = detailGalleryActivity;
    }

    @Override
    public void loadMore(int count, int position) {
        // Main-looper handler handed to the runnable, so the append step can be posted back to the
        // UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        if (this.activity.loadMoreThread != null) {
            // Interrupting only sets the flag the runnable checks after its fetch; the old thread
            // may still finish its request.
            this.activity.loadMoreThread.interrupt();
            this.activity.loadMoreThread = null;
            System.gc();
            Runtime.getRuntime().gc();
        }
        this.activity.loadMoreThread = new TaskThread(new DetailLoadMoreRunnable(this, handler, position));
        this.activity.loadMoreThread.start();
    }
}
