package vn.galvalix.vtvgo.euro;

import android.support.v4.widget.ct;

/**
 * Refresh reloads the channel list.
 */
class ChannelRefreshListener implements ct {
    final ChannelActivity activity;

    ChannelRefreshListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        new ChannelLoadTask(activity, null).execute();
    }
}
