package vn.galvalix.vtvgo.euro.view;

import android.support.v4.view.ViewPager;

import unnamed.NewsListFragment;

/**
 * Pager listener that reloads the news and restarts the refresh thread of the current page; every
 * page adapter item is cast to NewsListFragment.
 */
class PagerChangeListener implements ViewPager.OnPageChangeListener
{
    final SlidingTabsFragment fragment;

    PagerChangeListener(SlidingTabsFragment slidingTabsFragment)
    {
        fragment = slidingTabsFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // set up the first page once, on its initial scroll callback
        if ((position == 0) && (positionOffset == 0) && (positionOffsetPixels == 0) && fragment.firstPageLoaded ==0)
        {
            ((NewsListFragment) fragment.viewPager.getAdapter().instantiateItem(fragment.viewPager, position)).reloadNews();
            ((NewsListFragment) fragment.viewPager.getAdapter().instantiateItem(fragment.viewPager, 0)).startRefreshThread();
            fragment.firstPageLoaded = 1;
        }
    }

    @Override
    public void onPageSelected(int position)
    {
        // instantiateItem returns the existing fragment for a position when the adapter already
        // holds one, so both calls here reach the same page.
        ((NewsListFragment) fragment.viewPager.getAdapter().instantiateItem(fragment.viewPager, position)).reloadNews();
        ((NewsListFragment) fragment.viewPager.getAdapter().instantiateItem(fragment.viewPager, position)).startRefreshThread();
    }
}
