/*
 * Ends a detail load-more that found no rows by turning load-more off, keeping the list where the
 * load began and stopping the spinner. It also shows a short notice unless the activity is
 * finishing.
 */
package vn.galvalix.vtvgo.euro.view;

import android.widget.Toast;

import vn.galvalix.vtvgo.euro.R;

class DetailEmptyRunnable implements Runnable {
    final DetailLoadMoreRunnable runnable;

    DetailEmptyRunnable(DetailLoadMoreRunnable detailLoadMoreRunnable) {
        this.runnable = detailLoadMoreRunnable;
    }

    @Override
    public void run() {
        this.runnable.listener.activity.recyclerView.disableLoadmore();
        this.runnable.listener.activity.recyclerView.invalidate();
        // Offset -1 puts the item's top edge one pixel above the list's top.
        this.runnable.listener.activity.layoutManager.scrollToPositionWithOffset(this.runnable.position, -1);
        this.runnable.listener.activity.recyclerView.setRefreshing(false);
        if (!this.runnable.listener.activity.activity.isFinishing()) {
            Toast.makeText(this.runnable.listener.activity.activity, this.runnable.listener.activity.getString(R.string.load_more_empty), Toast.LENGTH_SHORT).show();
        }
    }
}
