/*
 * Leaves the splash screen: starts MainActivity with SINGLE_TOP, so an instance already on top is
 * reused, then finishes the splash activity.
 */
package vn.galvalix.vtvgo.euro;

import android.content.Intent;

class OpenMainRunnable implements Runnable {
	final SplashScreenActivity activity;

    OpenMainRunnable(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
		activity.finish();
	}
}
