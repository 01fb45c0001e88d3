/*
 * Posted to the UI thread when a load-more fetch throws. It resets the list the same way as the
 * empty case, but the toast shows the exception's message instead of the fixed string.
 */
package unnamed;

import android.widget.Toast;

class ChannelDetailErrorRunnable implements Runnable {
    final Exception error;

    final ChannelDetailFetchRunnable fetchTask;

    ChannelDetailErrorRunnable(ChannelDetailFetchRunnable fetchTask, Exception e) {
        this.fetchTask = fetchTask;
        this.error = e;
    }

    @Override
    public void run() {
        // Load-more stays off after an error, so no further pages are requested until something
        // enables it again.
        fetchTask.listener.fragment.recyclerView.disableLoadmore();
        fetchTask.listener.fragment.recyclerView.invalidate();
        fetchTask.listener.fragment.layoutManager.scrollToPositionWithOffset(fetchTask.lastVisiblePosition, -1);
        fetchTask.listener.fragment.recyclerView.setRefreshing(false);
        if (fetchTask.listener.fragment.isAdded()) {
            Toast.makeText(fetchTask.listener.fragment.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
