/*
 * Main-thread handling of a failed load-more. It takes the same steps as for an empty page:
 * load-more is disabled, the list returns to the recorded position and refreshing stops. The toast
 * shows the exception's message instead, and only while the fragment is attached.
 */
package vn.galvalix.vtvgo.euro.view;

import android.widget.Toast;

class VideoLibraryErrorRunnable implements Runnable {
    
    final Exception error;
    
    final VideoLibraryLoadMoreRunnable loader;
    
    VideoLibraryErrorRunnable(VideoLibraryLoadMoreRunnable runnable, Exception ex) {
        loader = runnable;
        error = ex;
    }
    
    @Override
    public void run() {
        loader.listener.owner.recyclerView.disableLoadmore();
        loader.listener.owner.recyclerView.invalidate();
        loader.listener.owner.layoutManager.scrollToPositionWithOffset(loader.lastVisiblePosition, - 1);
        loader.listener.owner.recyclerView.setRefreshing(false);
        if (loader.listener.owner.isAdded())
            Toast.makeText(loader.listener.owner.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
