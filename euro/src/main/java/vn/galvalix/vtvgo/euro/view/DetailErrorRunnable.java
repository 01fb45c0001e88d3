/*
 * Ends a detail load-more that threw, with the same teardown as the empty case, but the toast
 * shows the exception's message.
 */
package vn.galvalix.vtvgo.euro.view;

import android.widget.Toast;

class DetailErrorRunnable implements Runnable {
    final DetailLoadMoreRunnable runnable;
    final Exception exception;

    DetailErrorRunnable(DetailLoadMoreRunnable detailLoadMoreRunnable, Exception exc) {
        this.runnable = detailLoadMoreRunnable;
        this.exception = exc;
    }

    @Override
    public void run() {
        // Load-more is switched off here and is not turned back on by this runnable.
        this.runnable.listener.activity.recyclerView.disableLoadmore();
        this.runnable.listener.activity.recyclerView.invalidate();
        this.runnable.listener.activity.layoutManager.scrollToPositionWithOffset(this.runnable.position, -1);
        this.runnable.listener.activity.recyclerView.setRefreshing(false);
        // The toast is skipped when the activity is already closing.
        if (!this.runnable.listener.activity.activity.isFinishing()) {
            Toast.makeText(this.runnable.listener.activity.activity, this.exception.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
