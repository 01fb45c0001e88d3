/*
 * Runs on the UI thread when a load-more request returns no items. It stops load-more and restores
 * the scroll position.
 */
package unnamed;

import android.widget.Toast;

import vn.galvalix.vtvgo.euro.R;

class NewsNoResultRunnable implements Runnable {

    final NewsLoadMoreRunnable owner;

    NewsNoResultRunnable(NewsLoadMoreRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.owner.recyclerView.disableLoadmore();
        owner.owner.owner.recyclerView.invalidate();
        owner.owner.owner.layoutManager.scrollToPositionWithOffset(owner.lastVisiblePosition, -1);
        owner.owner.owner.recyclerView.setRefreshing(false);
        // getString and the toast need an attached fragment, so both run only when isAdded is
        // true.
        if (owner.owner.owner.isAdded())
            Toast.makeText(owner.owner.owner.activity, owner.owner.owner.getString(R.string.no_results), Toast.LENGTH_SHORT).show();
    }
}
