/*
 * Runs on the main thread when a load-more returns no items. It turns off further load-more and
 * returns the list to the position recorded when the load began. It stops the refresh indicator
 * and shows a no-more-items toast only while the fragment is still attached.
 */
package vn.galvalix.vtvgo.euro.view;

import android.widget.Toast;

import vn.galvalix.vtvgo.euro.R;

class VideoLibraryEmptyRunnable implements Runnable {

    final VideoLibraryLoadMoreRunnable loader;
    
    VideoLibraryEmptyRunnable(VideoLibraryLoadMoreRunnable runnable) {
        loader = runnable;
    }

    @Override
    public void run() {
        loader.listener.owner.recyclerView.disableLoadmore();
        loader.listener.owner.recyclerView.invalidate();
        // Scrolls back to the last visible position with offset -1.
        loader.listener.owner.layoutManager.scrollToPositionWithOffset(loader.lastVisiblePosition, - 1);
        loader.listener.owner.recyclerView.setRefreshing(false);
        if (loader.listener.owner.isAdded())
            Toast.makeText(loader.listener.owner.activity, loader.listener.owner.getString(R.string.no_more_items), Toast.LENGTH_SHORT).show();
    }
}
