package vn.galvalix.vtvgo.euro.view;

import android.support.v4.content.ContextCompat;

import vn.galvalix.vtvgo.euro.tab.TabColorProvider;

class TabColorizer implements TabColorProvider {
    final SlidingTabsFragment fragment;

    TabColorizer(SlidingTabsFragment slidingTabsFragment) {
        this.fragment = slidingTabsFragment;
    }

    @Override // vn.galvalix.vtvgo.euro.tab.TabColorProvider
    public int getTabColor(int position) {
        return ContextCompat.getColor(this.fragment.activity, 2131689644);
    }
}
