/*
 * Pull-to-refresh handler for the video library: each refresh gesture calls the owning fragment's
 * loadData with true.
 */
package vn.galvalix.vtvgo.euro.view;

import android.support.v4.widget.SwipeRefreshLayout;

class VideoLibraryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    
    final VideoLibraryFragment owner;
    
    VideoLibraryRefreshListener(VideoLibraryFragment videoLibraryFragment) {
        owner = videoLibraryFragment;
    }
    
    @Override
    public void onRefresh() {
        owner.loadData(true);
    }
}
