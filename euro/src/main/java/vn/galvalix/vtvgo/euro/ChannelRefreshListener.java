/*
 * Reloads the channel list on pull-to-refresh by starting a new ChannelLoadTask for the activity,
 * passing null as its second argument.
 */
package vn.galvalix.vtvgo.euro;

import android.support.v4.widget.SwipeRefreshLayout;

class ChannelRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ChannelActivity activity;

    ChannelRefreshListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        new ChannelLoadTask(activity, null).execute();
    }
}
