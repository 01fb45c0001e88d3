package vn.galvalix.vtvgo.euro.view;

import android.support.v4.view.ViewPager;

import unnamed.NewsListFragment;

/**
 * Pager listener that reloads the news and restarts the refresh thread of the current page; every
 * page adapter item is cast to NewsListFragment.
 */
class PagerChangeListener implements ViewPager.OnPageChangeListener
{
    final SlidingTabsFragment holder;

    PagerChangeListener(SlidingTabsFragment slidingTabsFragment)
    {
        holder = slidingTabsFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // set up the first page once, on its initial scroll callback
        if ((position == 0) && (positionOffset == 0) && (positionOffsetPixels == 0) && holder.firstPageLoaded ==0)
        {
            final  NewsListFragment f = ((NewsListFragment)holder.viewPager.getAdapter().instantiateItem(holder.viewPager,position));
            f.reloadNews();
            final NewsListFragment f1 = ((NewsListFragment)holder.viewPager.getAdapter().instantiateItem(holder.viewPager,0));
            f1.startRefreshThread();
            holder.firstPageLoaded = 1;
        }
    }

    @Override
    public void onPageSelected(int position)
    {
        // instantiateItem returns the existing fragment for a position when the adapter already
        // holds one, so both calls here reach the same page.
        final  NewsListFragment f = ((NewsListFragment)holder.viewPager.getAdapter().instantiateItem(holder.viewPager,position));
        f.reloadNews();
        final NewsListFragment f1 = ((NewsListFragment)holder.viewPager.getAdapter().instantiateItem(holder.viewPager,position));
        f1.startRefreshThread();
    }
}
