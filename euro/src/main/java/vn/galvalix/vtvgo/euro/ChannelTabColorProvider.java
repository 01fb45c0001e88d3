/*
 * Gives the tab strip one colour for every tab: the position is ignored and the tab_indicator
 * colour resource is resolved through the activity.
 */
package vn.galvalix.vtvgo.euro;

import android.support.v4.content.ContextCompat;

import vn.galvalix.vtvgo.euro.tab.TabColorProvider;

class ChannelTabColorProvider implements TabColorProvider {
    final DetailChanelActivity activity;

    ChannelTabColorProvider(DetailChanelActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getTabColor(int position) {
        return ContextCompat.getColor(activity, R.color.tab_indicator);
    }
}
