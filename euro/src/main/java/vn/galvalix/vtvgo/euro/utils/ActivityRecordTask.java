package vn.galvalix.vtvgo.euro.utils;

import android.os.AsyncTask;

import vn.galvalix.vtvgo.euro.model.activityrecord.services.ActivityRecordModelService;

/**
 * Sends the listener's activity record in the background and reports the answer on the UI thread.
 */
public class ActivityRecordTask extends AsyncTask<Void, Void, ActivityRecordModelService> {

	/**
	 * The task holds the listener until it finishes.
	 */
	private ActivityRecordCallback listener;

	public ActivityRecordTask(ActivityRecordCallback listener) {
		this.listener = listener;
	}

	@Override
	protected ActivityRecordModelService doInBackground(Void... params) {
		// Runs on the background thread.
		return listener.getActivityRecord();
	}

	@Override
	protected void onPostExecute(ActivityRecordModelService result) {
		super.onPostExecute(result);
		// Runs on the UI thread. It is skipped if the task is cancelled.
		listener.onActivityRecordResult(result);
	}
}
