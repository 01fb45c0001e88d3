/*
 * Finishes the LawActivity passed in at construction when the listened view is clicked.
 */
package vn.galvalix.vtvgo.euro;

import android.view.View;

class LawCloseListener implements View.OnClickListener {
    final LawActivity activity;

    LawCloseListener(LawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
