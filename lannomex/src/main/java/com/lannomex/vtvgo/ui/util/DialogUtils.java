package com.lannomex.vtvgo.ui.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lannomex.vtvgo.R;

public class DialogUtils {

    private DialogUtils() {}

    /**
     * Asks whether to leave the app; the exit button finishes the activity, the other one just
     * closes the dialog.
     */
    public static void showBackDialog(final Activity activity) {
        // The dialog takes the activity as its context, so it shows in that activity's window.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.exit_title)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.exit_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This closes only this activity; others in the task remain.
                        activity.finish();
                    }
                })
                .setNegativeButton(R.string.exit_no, null)
                .create()
                .show();
    }
}
