/*
 * On pull-to-refresh, resets the related list to page 1. After a one-second delay on a new
 * Handler, PlayerRefreshRunnable stops the spinner and reloads the list.
 */
package vn.galvalix.vtvgo.euro;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class PlayerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PlayerDetailActivity activity;

    PlayerRefreshListener(PlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.relatedPage = 1;
        activity.adapter.setPosition(activity.relatedPage);
        (new Handler()).postDelayed(new PlayerRefreshRunnable(this), 1000);
    }
}
