/*
 * Starts each load-more on a new TaskThread running a VideoLibraryLoadMoreRunnable, after
 * interrupting and dropping the previous thread. The runnable receives a main-looper Handler and
 * the position the list reported.
 */
package vn.galvalix.vtvgo.euro.view;

import android.os.Handler;
import android.os.Looper;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import vn.galvalix.vtvgo.euro.utils.TaskThread;

class VideoLibraryLoadMoreListener implements UltimateRecyclerView.OnLoadMoreListener {

    final VideoLibraryFragment owner;
    
    VideoLibraryLoadMoreListener(VideoLibraryFragment videoLibraryFragment) {
        owner = videoLibraryFragment;
    }

    @Override
    public void loadMore(int itemCount, int position) {
        // Bound to the main looper, so the worker thread can hand the append step back to the UI
        // thread.
        Handler h = new Handler(Looper.getMainLooper());
        
        if(owner.loadMoreThread != null)
        {
            owner.loadMoreThread.interrupt();
            owner.loadMoreThread = null;
            System.gc();
            Runtime.getRuntime().gc();
        }
        
        owner.loadMoreThread = new TaskThread(new VideoLibraryLoadMoreRunnable(this, h, position));
        owner.loadMoreThread.start();
    }
}
