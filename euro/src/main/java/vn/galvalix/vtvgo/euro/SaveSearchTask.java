package vn.galvalix.vtvgo.euro;

import android.os.AsyncTask;

import java.util.List;

/**
 * Saves a query and then reloads the history so the suggestion list shows it.
 */
class SaveSearchTask extends AsyncTask<Void, Void, List<String>> {
    final SearchActivity activity;
    String query;

    public SaveSearchTask(SearchActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    protected List<String> doInBackground(Void... params) {
        activity.historyManager.saveQuery(query);
        // History is read after the save, so the new query is included.
        return activity.historyManager.getHistory();
    }

    @Override
    protected void onPostExecute(List<String> items) {
        super.onPostExecute(items);
        activity.suggestionAdapter.replaceItems(items);
        System.gc();
        Runtime.getRuntime().gc();
    }

}
