/*
 * Ends a gallery load-more that found no rows by turning load-more off, scrolling back to where
 * the load began and stopping the spinner. The notice is shown only while the fragment is
 * attached.
 */
package vn.galvalix.vtvgo.euro.view;

import android.widget.Toast;

import vn.galvalix.vtvgo.euro.R;

class MyGalleryEmptyRunnable implements Runnable {
    final MyGalleryLoadMoreRunnable runnable;

    MyGalleryEmptyRunnable(MyGalleryLoadMoreRunnable myGalleryLoadMoreRunnable) {
        this.runnable = myGalleryLoadMoreRunnable;
    }

    @Override
    public void run() {
        this.runnable.listener.fragment.recyclerView.disableLoadmore();
        this.runnable.listener.fragment.recyclerView.invalidate();
        this.runnable.listener.fragment.layoutManager.scrollToPositionWithOffset(this.runnable.position, -1);
        this.runnable.listener.fragment.recyclerView.setRefreshing(false);
        // Uses isAdded rather than isFinishing because getString on a fragment that is not
        // attached throws IllegalStateException.
        if (this.runnable.listener.fragment.isAdded()) {
            Toast.makeText(this.runnable.listener.fragment.activity, this.runnable.listener.fragment.getString(R.string.load_more_empty), Toast.LENGTH_SHORT).show();
        }
    }
}
