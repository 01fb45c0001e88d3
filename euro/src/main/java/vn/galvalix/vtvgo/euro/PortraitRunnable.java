/*
 * Requests portrait orientation for MainActivity when run; the lock stays until another
 * orientation is requested.
 */
package vn.galvalix.vtvgo.euro;

import android.content.pm.ActivityInfo;

class PortraitRunnable implements Runnable {
    final MainActivity activity;

    PortraitRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


}
