// Stand-in for Splunk Mint's com.splunk.mint.Mint (not served by any registry), a crash and
// analytics service: the session start and each event it is given are logged.
package com.splunk.mint;

import android.content.Context;
import android.util.Log;

public class Mint {
    private static final String TAG = "Mint";

    public static void initAndStartSession(Context context, String apiKey) {
        // Only logs; real Mint reports remotely.
        Log.i(TAG, "Session of " + context.getPackageName() + " with key " + apiKey);
    }

    public static void logEvent(String event) {
        Log.i(TAG, event);
    }
}
