/*
 * When the search view closes, calls the history manager's toggleSearchBar with the same views the
 * search button passes, and returns true, which tells SearchView to skip its default clearing and
 * collapsing.
 */
package vn.galvalix.vtvgo.euro;

import android.support.v7.widget.SearchView;

class SearchViewCloseListener implements SearchView.OnCloseListener {
	final SearchActivity activity;

    SearchViewCloseListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onClose() {
        activity.historyManager.toggleSearchBar(
                activity.getApplicationContext(),
                activity.emptyView,
                activity.resultsContainer,
                activity.searchMenuItem,
                activity.searchView,
                activity.suggestionList
        );
		return true;
	}
}
