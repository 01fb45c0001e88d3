// Stand-in for Crashlytics Answers' com.crashlytics.android.answers.Answers (not served by any
// registry), an analytics service: each event it is given is logged.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final String TAG = "Answers";
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    /**
     * Logs only, where real Answers sends the event.
     */
    public void logContentView(ContentViewEvent event) {
        Log.i(TAG, event.toString());
    }

    public void logShare(ShareEvent event) {
        Log.i(TAG, event.toString());
    }

    public void logCustom(CustomEvent event) {
        Log.i(TAG, event.toString());
    }
}
