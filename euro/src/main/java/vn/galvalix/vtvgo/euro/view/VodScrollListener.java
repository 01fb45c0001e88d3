/*
 * Scroll listener for a VideoLibraryFragment whose only override passes onScrolled to the default
 * implementation, adding no behaviour of its own.
 */
package vn.galvalix.vtvgo.euro.view;

import android.support.v7.widget.RecyclerView;

class VodScrollListener extends RecyclerView.OnScrollListener {
    
    final VideoLibraryFragment owner;
    
    VodScrollListener(VideoLibraryFragment videoLibraryFragment) {
        owner = videoLibraryFragment;
    }
    
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
