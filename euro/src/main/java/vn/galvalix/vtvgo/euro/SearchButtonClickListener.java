/*
 * On every click, passes the application context and the activity's empty view, results container,
 * search menu item, search view and suggestion list to the history manager's toggleSearchBar.
 */
package vn.galvalix.vtvgo.euro;

import android.view.View;

class SearchButtonClickListener implements View.OnClickListener {
    final SearchActivity activity;
    SearchButtonClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.historyManager.toggleSearchBar(
                activity.getApplicationContext(),
                activity.emptyView,
                activity.resultsContainer,
                activity.searchMenuItem,
                activity.searchView,
                activity.suggestionList
        );
    }
}
