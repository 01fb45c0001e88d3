/*
 * Starts a background fetch for the next page of channel VODs whenever the list reaches its end.
 * Only the newest fetch is kept.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import vn.galvalix.vtvgo.euro.utils.TaskThread;

class ChannelDetailLoadMoreListener implements UltimateRecyclerView.OnLoadMoreListener {

    final ChannelDetailFragment fragment;

    ChannelDetailLoadMoreListener(ChannelDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
        // A main-looper handler lets the fetch post its result back to the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        // The running fetch is interrupted and dropped; it then discards its own result, so two
        // fetches never append the same page.
        if (fragment.worker != null) {
            fragment.worker.interrupt();
            fragment.worker = null;
            System.gc();
            Runtime.getRuntime().gc();
        }
        // maxLastVisiblePosition is kept so the empty and error paths can scroll back to it.
        fragment.worker = new TaskThread(new ChannelDetailFetchRunnable(this, handler, maxLastVisiblePosition));
        fragment.worker.start();
    }
}
