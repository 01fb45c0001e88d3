/*
 * Posted to the UI thread when a gallery load-more fetch throws. It resets the list as in the
 * empty case and toasts the exception's message.
 */
package unnamed;

import android.widget.Toast;

class GalleryErrorRunnable implements Runnable {
    final Exception error;

    final GalleryFetchRunnable fetchTask;

    GalleryErrorRunnable(GalleryFetchRunnable fetchTask, Exception e) {
        this.fetchTask = fetchTask;
        this.error = e;
    }

    @Override
    public void run() {
        // Load-more stays disabled until onAsyncTaskResult in GalleryFragment enables it after a
        // fresh first-page load.
        fetchTask.listener.fragment.recyclerView.disableLoadmore();
        fetchTask.listener.fragment.recyclerView.invalidate();
        fetchTask.listener.fragment.layoutManager.scrollToPositionWithOffset(fetchTask.page, -1);
        fetchTask.listener.fragment.recyclerView.setRefreshing(false);
        if (fetchTask.listener.fragment.isAdded()) {
            Toast.makeText(fetchTask.listener.fragment.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
