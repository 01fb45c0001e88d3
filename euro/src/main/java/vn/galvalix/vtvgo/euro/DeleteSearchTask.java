package vn.galvalix.vtvgo.euro;

import android.os.AsyncTask;

import java.util.List;

/**
 * Deletes a query from history and then reloads the history into the suggestion list.
 */
class DeleteSearchTask extends AsyncTask<Void, Void, List<String>> {
    final SearchActivity activity;
    String query;

    public DeleteSearchTask(SearchActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    protected List<String> doInBackground(Void... params) {
        activity.historyManager.deleteSearch(query);
        // History is read after the delete, so the query is gone from it.
        return activity.historyManager.getRecentSearches();
    }

    @Override
    protected void onPostExecute(List<String> items) {
        super.onPostExecute(items);
        activity.suggestionAdapter.replaceItems(items);
        System.gc();
        Runtime.getRuntime().gc();
    }

}
