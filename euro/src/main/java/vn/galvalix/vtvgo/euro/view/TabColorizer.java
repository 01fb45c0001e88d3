/*
 * Gives every tab the same indicator color, whatever its position. The color is resolved through
 * the fragment's activity on each call, so that field must already be set.
 */
package vn.galvalix.vtvgo.euro.view;

import android.support.v4.content.ContextCompat;

import vn.galvalix.vtvgo.euro.tab.TabColorProvider;
import vn.galvalix.vtvgo.euro.R;

class TabColorizer implements TabColorProvider {
    final SlidingTabsFragment fragment;

    TabColorizer(SlidingTabsFragment slidingTabsFragment) {
        this.fragment = slidingTabsFragment;
    }

    @Override
    public int getTabColor(int position) {
        return ContextCompat.getColor(this.fragment.activity, R.color.tab_indicator);
    }
}
