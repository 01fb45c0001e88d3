/*
 * Reads recent searches from the activity's history manager in the background, stores them in
 * historyItems, and on the UI thread puts them into the suggestion adapter. It needs
 * suggestionAdapter to exist already, as SearchAdapterTask creates it.
 */
package vn.galvalix.vtvgo.euro;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

class LoadSearchHistoryTask extends AsyncTask<Void, Void, List<String>> {
    final SearchActivity activity;

    LoadSearchHistoryTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    protected List<String> doInBackground(Void... params) {
        activity.historyItems = new ArrayList<>();
        activity.historyItems = activity.historyManager.getRecentSearches();

        return activity.historyItems;
    }

    @Override
    protected void onPostExecute(List<String> items) {
        activity.suggestionAdapter.replaceItems(items);
        System.gc();
        Runtime.getRuntime().gc();
    }

}
