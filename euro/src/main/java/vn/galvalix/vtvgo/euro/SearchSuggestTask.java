/*
 * Looks up history suggestions matching the typed text in the background, then replaces the items
 * of the existing suggestion adapter and makes the suggestion list visible. It relies on
 * suggestionAdapter having been created beforehand.
 */
package vn.galvalix.vtvgo.euro;

import android.os.AsyncTask;
import android.view.View;

import java.util.List;

class SearchSuggestTask extends AsyncTask<Void, Void, List<String>> {
    final SearchActivity activity;
    private String query;

    public SearchSuggestTask(SearchActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    protected List<String> doInBackground(Void... params) {
        return activity.historyManager.getSuggestions(query);
    }

    @Override
    protected void onPostExecute(List<String> items) {
        activity.suggestionAdapter.replaceItems(items);
        activity.suggestionList.setVisibility(View.VISIBLE);
        System.gc();
        Runtime.getRuntime().gc();
    }

}
