package vn.galvalix.vtvgo.euro;

import android.os.Handler;
import android.support.v4.widget.ct;

/**
 * Pull-to-refresh resets paging to page 1, then reloads after one second.
 */
class PlayerRefreshListener implements ct {
    final PlayerDetailActivity activity;

    PlayerRefreshListener(PlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.relatedPage = 1;
        activity.adapter.setPage(activity.relatedPage);
        (new Handler()).postDelayed(new PlayerRefreshRunnable(this), 1000);
    }
}
