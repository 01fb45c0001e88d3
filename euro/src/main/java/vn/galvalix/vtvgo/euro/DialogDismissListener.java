/*
 * Dismisses the dialog passed in at construction whenever the view it listens on is clicked,
 * leaving the activity running.
 */
package vn.galvalix.vtvgo.euro;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    DialogDismissListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }
}
