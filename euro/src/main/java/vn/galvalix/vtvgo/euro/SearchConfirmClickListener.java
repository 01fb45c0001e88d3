package vn.galvalix.vtvgo.euro;

import android.content.DialogInterface;

/**
 * Dialog button handler that deletes the query from history in the background.
 */
class SearchConfirmClickListener implements DialogInterface.OnClickListener {
    final SearchActivity activity;
    final String query;

    SearchConfirmClickListener(SearchActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new DeleteSearchTask(activity, query).execute();
    }
}
