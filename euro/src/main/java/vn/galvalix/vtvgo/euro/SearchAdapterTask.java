/*
 * Builds the search suggestion list: the background step loads recent searches into the activity's
 * historyItems, then the UI step creates the EditableListAdapter, binds it to suggestionList and
 * registers the activity as its listener. Other search tasks, such as LoadSearchHistoryTask and
 * SearchSuggestTask, call replaceItems on the adapter this task creates.
 */
package vn.galvalix.vtvgo.euro;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import unnamed.EditableListAdapter;

class SearchAdapterTask extends AsyncTask<Void, Void, List<String>> {
    final SearchActivity activity;
    Context context;

    public SearchAdapterTask(SearchActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected List<String> doInBackground(Void... params) {
        activity.historyItems = new ArrayList<>();
        activity.historyItems = activity.historyManager.getRecentSearches();

        return activity.historyItems;
    }

    @Override
    protected void onPostExecute(List<String> items) {
        if (items != null) {
            activity.suggestionAdapter = new EditableListAdapter(context, items);
            activity.suggestionList.setAdapter(activity.suggestionAdapter);
            activity.suggestionAdapter.setListener(activity);
        } else
            activity.suggestionList.setAdapter(null);
        System.gc();
        Runtime.getRuntime().gc();
    }
}
