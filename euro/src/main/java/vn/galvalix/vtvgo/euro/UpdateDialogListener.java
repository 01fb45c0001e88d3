package vn.galvalix.vtvgo.euro;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import unnamed.MessageConfirmListener;

/**
 * Confirming the update message opens the app's store page (the web page when no store app is
 * installed) and closes the splash screen.
 */
class UpdateDialogListener implements MessageConfirmListener {
    final VersionCheckTask task;

    UpdateDialogListener(VersionCheckTask task) {
        this.task = task;
    }

    @Override
    public void onConfirm() {
        String appName = task.activity.getPackageName();
        // With no app for the market scheme, startActivity throws ActivityNotFoundException and
        // the web page opens instead.
        try {
            task.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=" + appName)));
        } catch (ActivityNotFoundException anfe) {
            task.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("https://play.google.com/store/apps/details?id=" + appName)));
        }
        // Reached once either page has opened; the splash is then closed rather than continued.
        task.activity.finish();
    }
}
