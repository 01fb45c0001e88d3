package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import vn.galvalix.vtvgo.euro.utils.TaskThread;

/**
 * Starts a worker thread for each load-more request and interrupts the previous one first.
 */
class NewsLoadMoreListener implements UltimateRecyclerView.OnLoadMoreListener {

    final NewsListFragment owner;

    NewsLoadMoreListener(NewsListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
        Handler handler = new Handler(Looper.getMainLooper());
        // An interrupted thread is dropped and not waited on; it drops its own result.
        if (owner.loadMoreThread != null) {
            owner.loadMoreThread.interrupt();
            owner.loadMoreThread = null;
            System.gc();
            Runtime.getRuntime().gc();
        }
        // maxLastVisiblePosition is passed on and used to restore the scroll position.
        owner.loadMoreThread = new TaskThread(new NewsLoadMoreRunnable(this, handler, maxLastVisiblePosition));
        owner.loadMoreThread.start();
    }
}
