/*
 * Handles the search box: a submitted query is shown in the toolbar, sent to the fragment on the
 * current tab and saved to history on a new thread, while each text change refreshes the
 * suggestion list from history. The pendingQuery and tabLoaded flags it sets are read by
 * SearchPageChangeListener, which searches the other tab only when that tab is opened.
 */
package vn.galvalix.vtvgo.euro;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;

import unnamed.VideoSearchFragment;
import unnamed.SearchFragment;

class SearchQueryListener implements SearchView.OnQueryTextListener {
	final SearchActivity activity;

    SearchQueryListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onQueryTextSubmit(String newText) {
        activity.toolbar.setTitle(newText);
		activity.pendingQuery = newText;
        if (activity.viewPager.getCurrentItem() == 0) {
            SearchFragment fragment = (SearchFragment)((FragmentPagerAdapter)activity.viewPager.getAdapter()).getItem(0);
            try {
                activity.analyticsTracker.trackSearch(newText);
                fragment.search(newText, 1);
            } catch (Exception e) {}
            // The current tab has just searched, so only the other tab is marked to run
            // pendingQuery when it is selected.
            activity.tabLoaded[0] = false;
            activity.tabLoaded[1] = true;
        } else {
            VideoSearchFragment fragment = (VideoSearchFragment)((FragmentPagerAdapter)activity.viewPager.getAdapter()).getItem(1);
            try {
                activity.analyticsTracker.trackSearch(newText);
                fragment.search(newText, 1);
            } catch (Exception e) {}
            activity.tabLoaded[0] = true;
            activity.tabLoaded[1] = false;
        }
        activity.historyManager.hideSearchBar(
                activity.emptyView, activity.resultsContainer, activity.searchView, activity.suggestionList);
		// A save thread still referenced from an earlier submit is interrupted before a new one
		// replaces it.
		if (activity.searchThread != null) {
            activity.searchThread.interrupt();
            activity.searchThread = null;
		}
        activity.searchThread = new Thread(new SearchQueryRunnable(this, newText));
        activity.searchThread.start();
		return true;
	}

	@Override
	public boolean onQueryTextChange(String query) {

		if (!TextUtils.isEmpty(query)) {
			new SearchSuggestTask(activity, query).execute();
		} else {
			new LoadSearchHistoryTask(activity).execute();
		}
		return true;
	}
}
