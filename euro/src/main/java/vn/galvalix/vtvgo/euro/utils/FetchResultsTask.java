/*
 * Runs the callback's fetchResults on the AsyncTask worker thread and hands the list to
 * onResultsLoaded on the UI thread, then requests garbage collection; the callback must be
 * non-null.
 */
package vn.galvalix.vtvgo.euro.utils;

import android.os.AsyncTask;

import java.util.List;

import vn.galvalix.vtvgo.euro.model.share.service.Result;

public class FetchResultsTask extends AsyncTask {

	private ResultsCallback callback;

	@Override
	protected Object doInBackground(Object[] params) {
		return loadResults();
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResults((List) result);
	}

	public FetchResultsTask(ResultsCallback callback) {
		this.callback = callback;
	}

	protected List<Result> loadResults(Void... params) {
		return callback.fetchResults();
	}

	protected void deliverResults(List<Result> result) {
		super.onPostExecute(result);
		callback.onResultsLoaded(result);
		System.gc();
		Runtime.getRuntime().gc();
	}
}
