/*
 * Posted to the UI thread when a gallery load-more fetch returns nothing. It stops load-more,
 * repositions the list, ends the spinner and shows the connection message.
 */
package unnamed;

import android.widget.Toast;

import vn.galvalix.vtvgo.euro.R;

class GalleryEmptyRunnable implements Runnable {
    final GalleryFetchRunnable fetchTask;

    GalleryEmptyRunnable(GalleryFetchRunnable fetchTask) {
        this.fetchTask = fetchTask;
    }

    @Override
    public void run() {
        fetchTask.listener.fragment.recyclerView.disableLoadmore();
        fetchTask.listener.fragment.recyclerView.invalidate();
        // fetchTask.page holds the last visible position passed in by GalleryLoadMoreListener, not
        // a page number, so this scrolls back to that item.
        fetchTask.listener.fragment.layoutManager.scrollToPositionWithOffset(fetchTask.page, -1);
        fetchTask.listener.fragment.recyclerView.setRefreshing(false);
        if (fetchTask.listener.fragment.isAdded()) {
            Toast.makeText(fetchTask.listener.fragment.activity, fetchTask.listener.fragment.getString(R.string.cant_connect_sv), Toast.LENGTH_SHORT).show();
        }
    }
}
