/*
 * Counts in the background how often a query appears in search history, then either opens the
 * delete-history dialog for it or puts it into the search view without submitting.
 */
package vn.galvalix.vtvgo.euro;

import android.os.AsyncTask;

class SearchCheckTask extends AsyncTask<String, Void, Long> {
    private String query;
    final SearchActivity activity;

    SearchCheckTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Long doInBackground(String... params) {
        // Kept in a field because onPostExecute needs the query on the UI thread.
        query = params[0];
        return activity.historyManager.getSearchCount(query);
    }

    @Override
    protected void onPostExecute(Long result) {
        // Only exactly 1 takes the handled branch.
        if (result == 1) {
            activity.showDeleteHistoryDialog(query);
        } else {
            activity.searchView.setQuery(query, false);
        }

        System.gc();
        Runtime.getRuntime().gc();
    }
}
