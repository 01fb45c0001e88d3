/*
 * When a tab in SearchActivity's pager is selected, runs the pending query there if that tab is
 * flagged in tabLoaded, then clears the flag so that returning to the tab does not repeat the
 * search.
 */
package vn.galvalix.vtvgo.euro;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import unnamed.VideoSearchFragment;
import unnamed.SearchFragment;

class SearchPageChangeListener implements ViewPager.OnPageChangeListener {
    final SearchActivity activity;

    SearchPageChangeListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (activity.pendingQuery != null && !activity.pendingQuery.isEmpty() && activity.tabLoaded[position]) {
            // Page 0 holds the SearchFragment; every other position uses the VideoSearchFragment
            // at index 1, passing 1 as the second argument, as SearchQueryListener does.
            if (position == 0) {
                ((SearchFragment) ((FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(0)).search(
                        activity.pendingQuery, 1);
            } else {
                ((VideoSearchFragment) ((FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(1)).search(
                        activity.pendingQuery, 1);
            }
            activity.tabLoaded[position] = false;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
