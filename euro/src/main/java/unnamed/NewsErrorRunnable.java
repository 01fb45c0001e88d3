/*
 * Runs on the UI thread when a load-more request throws. It stops load-more, restores the scroll
 * position and reports the exception message.
 */
package unnamed;

import android.widget.Toast;

class NewsErrorRunnable implements Runnable {

    final NewsLoadMoreRunnable owner;
    final Exception error;

    NewsErrorRunnable(NewsLoadMoreRunnable owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        // Load-more stays off until onAsyncTaskResult re-enables it after a full reload.
        owner.owner.owner.recyclerView.disableLoadmore();
        owner.owner.owner.recyclerView.invalidate();
        owner.owner.owner.layoutManager.scrollToPositionWithOffset(owner.lastVisiblePosition, -1);
        owner.owner.owner.recyclerView.setRefreshing(false);
        // The toast is shown only while the fragment is attached.
        if (owner.owner.owner.isAdded())
            Toast.makeText(owner.owner.owner.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
