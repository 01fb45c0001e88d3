/*
 * Checks the server's app version while the splash is shown: the request runs in the background,
 * and on the UI thread a missing or low version lets the splash continue. A higher version shows
 * an update dialog or, if that cannot be shown, sends the user to the store and closes the splash.
 */
package vn.galvalix.vtvgo.euro;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import unnamed.MessageDialog;

import vn.galvalix.vtvgo.euro.http.VersionService;
import vn.galvalix.vtvgo.euro.model.version.param.VersionParamModel;
import vn.galvalix.vtvgo.euro.model.version.services.Result;

class VersionCheckTask extends AsyncTask<Void, Void, Result> {
    final SplashScreenActivity activity;

    VersionCheckTask(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Result doInBackground(Void... params) {

        Result versionModel = null;

        try {
            versionModel = VersionService.getInstance(activity).getVersion(new VersionParamModel());
        } catch (Exception e) {
        }

        return versionModel;
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        // A failed request (null) counts as up to date; e.g. a version of 3 continues the splash,
        // while 4 prompts an update.
        if (result == null || 3L >= result.getVersion()) {
            activity.finishAfterDelay();
        } else {
            MessageDialog.clearInstance();
            final MessageDialog dialog = MessageDialog.getInstance(
                    activity).setMessage(
                    activity.getString(R.string.new_version_message))
                    .setListener(new UpdateDialogListener(this));
            if (!dialog.isShowing()) {
                try {
                    dialog.show();
                } catch (Exception e) {
                    // If showing fails, the user still gets the message as a toast and is sent to
                    // the store app's page for this package, falling back to the web store page
                    // when no app handles the market scheme.
                    Toast.makeText(activity,
                            activity.getString(R.string.new_version_message),
                            Toast.LENGTH_LONG).show();
                    String appName = activity.getPackageName();
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("market://details?id=" + appName)));
                    } catch (ActivityNotFoundException anfe) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("https://play.google.com/store/apps/details?id="
                                        + appName)));
                    }
                    activity.finish();
                }
            } else {
                dialog.dismiss();
                dialog.show();
            }
        }
    }
}
