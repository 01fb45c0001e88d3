/*
 * Looks up stream links for one content item off the UI thread. It then either shows the server's
 * premium message dialog or hands the links to a PlaybackCallback. The constructor records
 * contentId on the App before any loading; loadStreamUrl reads the App's channelId and fallback
 * flag and sets liveFallbackUsed.
 */
package vn.galvalix.vtvgo.euro.utils;

import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import unnamed.MessageDialog;
import unnamed.PlaybackCallback;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.http.UrlStreamService;
import vn.galvalix.vtvgo.euro.model.url.stream.UrlModel;
import vn.galvalix.vtvgo.euro.model.url.stream.param.UrlStreamParamModel;

public class UrlStreamTask extends AsyncTask {

	private PlaybackCallback callback;
	private AppCompatActivity activity;
	private long contentId = -1;
	private UrlStreamParamModel.CONTENT_TYPE contentType;

	@Override
	protected Object doInBackground(Object[] params) {
		return loadStreamUrl();
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((UrlModel) result);
	}

	public UrlStreamTask(PlaybackCallback callback, AppCompatActivity activity,
			long contentId, UrlStreamParamModel.CONTENT_TYPE contentType) {

		this.callback = callback;
		this.contentId = contentId;
		this.contentType = contentType;
		this.activity = activity;

		((App) activity.getApplication()).contentId = contentId;

	}

	/**
	 * A null contentType or any service exception makes this return null.
	 */
	protected UrlModel loadStreamUrl(String... params) {
		UrlModel result = null;
		try {
			switch (contentType) {
			case LIVE:
				result = UrlStreamService.getInstance(activity).getStreamUrl(
						contentId, UrlStreamParamModel.CONTENT_TYPE.LIVE);
				break;
			case VOD_EPJ:
				result = UrlStreamService.getInstance(activity).getStreamUrl(
						contentId, UrlStreamParamModel.CONTENT_TYPE.VOD_EPJ);
				// An empty answer here is kept as it is and passes through to handleResult.
				if (result == null || result.getLinks().size() <= 0) {
					Log.e("VTVGO", activity.getString(R.string.str_not_data));
					break;
				}

				// no HLS link for the programme: fall back to the live channel
				if (!result.getLinks().get(0).contains(".m3u8")) {
					// When the first link is not HLS, the live channel from the App's channelId
					// replaces the whole answer.
					if (((App) activity.getApplication()).liveFallbackEnabled) {
						result = UrlStreamService
								.getInstance(activity)
								.getStreamUrl(
										((App) activity.getApplication()).channelId,
										UrlStreamParamModel.CONTENT_TYPE.LIVE);
						((App) activity.getApplication()).liveFallbackUsed = true;
					} else {
						Log.e("Asynctask", "Id epg sai ");
					}
				}

				break;
			case VOD:
				result = UrlStreamService.getInstance(activity).getStreamUrl(
						contentId, UrlStreamParamModel.CONTENT_TYPE.VOD);
				break;
			}

			// Links before the first .m3u8 one become null and later ones stay. For example,
			// [a.mp4, b.m3u8, c.mp4] gives [null, b.m3u8, c.mp4], and with no .m3u8 link every
			// entry becomes null.
			if (result != null) {
				int linkCount = result.getLinks().size();
				if (linkCount > 0) {
					for (int i = 0; i < linkCount; i++) {
						if (result.getLinks().get(i).contains(".m3u8")) {
							break;
						} else {
							result.getLinks().set(i, null);
						}

					}
				}
			}

		} catch (Exception e) {
			result = null;
		}

		return result;
	}

	protected void handleResult(UrlModel result) {
		// Code 9999 is handled even with no links; any other code needs at least one link.
		if (result == null
				|| (result.getLinks().isEmpty() && result.getCode() != 9999)) {
			Log.e("VTVGO", activity.getString(R.string.str_not_data));
			return;
		}

		if (result.getCode() == 9999) {

			// clearInstance runs before getInstance, and a dialog that is already showing is
			// dismissed and then shown again.
			MessageDialog.clearInstance();

			MessageDialog dialog = MessageDialog
					.getInstance(activity)
					.setMessage(result.getMessage())
					.setListener(new PremiumCallback(this));

			if (!dialog.isShowing()) {
				dialog.show();
			} else {
				dialog.dismiss();
				dialog.show();
			}

		} else {

			try {
				// The list may hold null entries left by loadStreamUrl; a failing callback is only
				// logged.
				callback.onUrlsLoaded(result.getLinks());
			} catch (Exception e) {

				Log.e("VTVGO", activity.getString(R.string.str_not_data));

			}

			System.gc();
			Runtime.getRuntime().gc();
		}
	}
}
