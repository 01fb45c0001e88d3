/*
 * Starts a background gallery fetch whenever the list reaches its end, keeping only the newest
 * one.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import vn.galvalix.vtvgo.euro.utils.TaskThread;

class GalleryLoadMoreListener implements UltimateRecyclerView.OnLoadMoreListener {

    final GalleryFragment fragment;

    GalleryLoadMoreListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
        // A main-looper handler lets the fetch post its result back to the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        // The running fetch is interrupted and dropped; it then discards its own result, so the
        // same page is not appended twice.
        if (fragment.loadMoreThread != null) {
            fragment.loadMoreThread.interrupt();
            fragment.loadMoreThread = null;
            System.gc();
            Runtime.getRuntime().gc();
        }
        // maxLastVisiblePosition becomes the fetch's page argument and is used only to scroll back
        // on failure.
        fragment.loadMoreThread = new TaskThread(new GalleryFetchRunnable(this, handler, maxLastVisiblePosition));
        fragment.loadMoreThread.start();
    }
}
