/*
 * On click, dismisses the dialog, finishes MainActivity and then kills the app's own process, so
 * the app stops entirely rather than only closing the screen.
 */
package vn.galvalix.vtvgo.euro;

import android.app.Dialog;
import android.view.View;

class ExitConfirmListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    ExitConfirmListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        activity.finish();

        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
