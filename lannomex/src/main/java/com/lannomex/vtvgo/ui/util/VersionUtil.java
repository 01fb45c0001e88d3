/*
 * Asks the version service whether a newer release exists, and if so shows a blocking dialog that
 * sends the user to the store page and finishes the activity. In every other outcome, including a
 * network failure or an incomplete reply, it runs the optional NoNewVersionAction callback
 * instead.
 */
package com.lannomex.vtvgo.ui.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.model.Version;
import com.lannomex.vtvgo.rest.VersionClient;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

public class VersionUtil {

    private VersionUtil() {}

    /**
     * The fixed "2.1.5" is both sent to the service and used as the local version in the
     * comparison. A reply equal to the version_expected string resource counts as no update,
     * without any comparison. Otherwise the dialog appears only when VersionComparator ranks
     * "2.1.5" below the server's version; an equal or lower server version calls the action.
     */
    public static void checkVersion(VersionClient versionClient,
                                    final Activity activity,
                                    final NoNewVersionAction action) {
        versionClient.getService().getVersion("2.1.5", new Callback<Version>() {
            @Override
            public void success(Version version, Response response) {
                String expectedVersion = activity.getResources().getString(R.string.version_expected);
                // A missing level anywhere in the reply (the body, its result, or the version
                // string) is logged and treated as no update.
                if (version != null && version.result != null && version.result.version != null) {
                    if (version.result.version.equals(expectedVersion)) {
                        callNoNewVersionAction();
                    } else {
                        VersionComparator comparator = new VersionComparator();
                        Timber.d("Version: %s < %s : %d",
                                "2.1.5", version.result.version,
                                comparator.compare("2.1.5", version.result.version));

                        if (comparator.compare("2.1.5", version.result.version) < 0) {
                            showVersionDialog(activity);
                        } else {
                            callNoNewVersionAction();
                        }
                    }
                } else {
                    Timber.w("Invalid version result: %s", version);
                    callNoNewVersionAction();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                callNoNewVersionAction();
            }

            private void callNoNewVersionAction() {
                if (action != null) {
                    action.noNewVersion();
                }
            }
        });
    }


    /**
     * The dialog is not cancelable, so the back key and outside taps cannot dismiss it; its only
     * button opens the store.
     */
    public static void showVersionDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.version_title)
                .setMessage(R.string.version_message)
                .setPositiveButton(R.string.version_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openStore(activity);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Tries the market: scheme first and falls back to the web store page when no app handles it.
     * The finally block finishes the activity in either case, even if the fallback intent also
     * throws.
     */
    private static void openStore(Activity activity) {
        final String appPackageName = activity.getPackageName(); // getPackageName() from Context or Activity object
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        } finally {
            activity.finish();
        }
    }


    /**
     * Callback for the no-update path; checkVersion accepts null and then simply does nothing.
     */
    public static interface NoNewVersionAction {
        public void noNewVersion();
    }

}
