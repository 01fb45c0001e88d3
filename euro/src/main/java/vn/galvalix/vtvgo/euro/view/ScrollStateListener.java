/*
 * Scroll listener that holds a VideoLibraryFragment. Both overrides only call the default
 * RecyclerView.OnScrollListener methods, so it reacts to no scroll event itself.
 */
package vn.galvalix.vtvgo.euro.view;

import android.support.v7.widget.RecyclerView;

class ScrollStateListener extends  RecyclerView.OnScrollListener {
    
    final VideoLibraryFragment owner;
    
    ScrollStateListener(VideoLibraryFragment videoLibraryFragment) {
        owner = videoLibraryFragment;
    }
    
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
    
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
