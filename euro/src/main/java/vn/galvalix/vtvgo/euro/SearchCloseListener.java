/*
 * Finishes the SearchActivity when the view this listener is attached to is clicked.
 */
package vn.galvalix.vtvgo.euro;

import android.view.View;

class SearchCloseListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchCloseListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
