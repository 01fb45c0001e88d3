/*
 * Restarts MainActivity: launches it with CLEAR_TOP, which removes activities above an existing
 * instance, then finishes the calling one.
 */
package vn.galvalix.vtvgo.euro;

import android.content.Intent;

class MainRestartRunnable implements Runnable {
	final MainActivity activity;

    MainRestartRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
		activity.finish();
	}

}
