/*
 * Hosts a ViewPager of news pages under a SlidingTabLayout. onCreateView finds the two views and
 * builds the tracker, and onViewCreated then sets the pager adapter, the tab colorizer and the tab
 * strip's pager. It also registers this fragment as the strip's IScroll2Top and adds a page-change
 * listener. On every resume, the page-0 fragment's refresh thread is started.
 */
package vn.galvalix.vtvgo.euro.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.NewsListFragment;
import unnamed.TabPagerAdapter;

import vn.galvalix.vtvgo.euro.tab.IScroll2Top;
import vn.galvalix.vtvgo.euro.tab.SlidingTabLayout;
import vn.galvalix.vtvgo.euro.utils.AnalyticsTracker;
import vn.galvalix.vtvgo.euro.R;

public class SlidingTabsFragment extends Fragment implements IScroll2Top {
    Activity activity;
    ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private SlidingTabLayout tabLayout;
    private AnalyticsTracker tracker;
    /**
     * Not read or written in this class; it is package-visible.
     */
    int firstPageLoaded = 0;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.tracker = new AnalyticsTracker(this.activity, getString(R.string.screen_news));
        View view = layoutInflater.inflate(R.layout.fragment_sliding_tabs, viewGroup, false);
        this.viewPager = (ViewPager) view.findViewById(R.id.pager);
        this.tabLayout = (SlidingTabLayout) view.findViewById(R.id.sliding_tabs);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), this.activity);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout.setCustomTabColorizer(new TabColorizer(this));
        this.tabLayout.setViewPager(this.viewPager);
        this.tabLayout.setIScroll2Top(this);
        this.viewPager.addOnPageChangeListener(new PagerChangeListener(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to getActivity when the context is not an Activity.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        } else {
            this.activity = getActivity();
        }
    }

    /**
     * Reports the screen start, then gets the page-0 fragment from the adapter and starts its
     * refresh thread. The cast needs that page to be a NewsListFragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The tracker comes from onCreateView, which runs before onResume.
        this.tracker.reportActivityStart();
        ((NewsListFragment) this.viewPager.getAdapter().instantiateItem(this.viewPager, 0)).startRefreshThread();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.tracker.reportActivityStop();
    }

    /**
     * Gets the fragment at the given position through instantiateItem and scrolls it to the top; a
     * page that is not a NewsListFragment makes the cast throw.
     */
    @Override
    public void scroll2Top(int position) {
        ((NewsListFragment) this.viewPager.getAdapter().instantiateItem(this.viewPager, position)).scrollToTop();
    }
}
