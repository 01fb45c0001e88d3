/*
 * Posted to the UI thread when a load-more fetch gives no usable VODs. It stops further load-more,
 * puts the list back where the user was, ends the refresh spinner and shows a connection message.
 */
package unnamed;

import android.widget.Toast;

import vn.galvalix.vtvgo.euro.R;

class ChannelDetailEmptyRunnable implements Runnable {
    final ChannelDetailFetchRunnable fetchTask;

    ChannelDetailEmptyRunnable(ChannelDetailFetchRunnable fetchTask) {
        this.fetchTask = fetchTask;
    }

    @Override
    public void run() {
        fetchTask.listener.fragment.recyclerView.disableLoadmore();
        fetchTask.listener.fragment.recyclerView.invalidate();
        // lastVisiblePosition comes from the load-more callback, so the list goes back to the item
        // that was last in view.
        fetchTask.listener.fragment.layoutManager.scrollToPositionWithOffset(fetchTask.lastVisiblePosition, -1);
        fetchTask.listener.fragment.recyclerView.setRefreshing(false);
        // getString needs an attached fragment, so the toast is skipped once the fragment is
        // detached.
        if (fetchTask.listener.fragment.isAdded()) {
            Toast.makeText(fetchTask.listener.fragment.activity, fetchTask.listener.fragment.getString(R.string.cant_connect_sv), Toast.LENGTH_SHORT).show();
        }
    }
}
