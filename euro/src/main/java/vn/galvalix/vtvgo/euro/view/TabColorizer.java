package vn.galvalix.vtvgo.euro.view;

import unnamed.ResourceUtils;

import vn.galvalix.vtvgo.euro.tab.TabColorProvider;

class TabColorizer implements TabColorProvider {
    final SlidingTabsFragment fragment;

    TabColorizer(SlidingTabsFragment slidingTabsFragment) {
        this.fragment = slidingTabsFragment;
    }

    @Override // vn.galvalix.vtvgo.euro.tab.TabColorProvider
    public int getTabColor(int position) {
        return ResourceUtils.getColor(this.fragment.activity, 2131689644);
    }
}
