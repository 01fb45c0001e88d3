/*
 * Builds a fresh reload-video dialog on the UI thread after the buffering watchdog fires. The user
 * cannot cancel it, and its confirm button leads to RetryCallback.
 */
package unnamed;

import vn.galvalix.vtvgo.euro.R;

class ReloadDialogRunnable implements Runnable
{
	final TimeoutRunnable timeout;
	
	ReloadDialogRunnable(TimeoutRunnable timeout)
	{
		this.timeout = timeout;
	}
	
	@Override
	public void run()
	{
		MessageDialog.clearInstance();
		MessageDialog messageDialog = MessageDialog.getInstance(timeout.listener.player.activity)
				.setMessage(timeout.listener.player.getString(R.string.string_reload_video_vod));
		messageDialog.setListener(new RetryCallback(this));
		messageDialog.setCancelable(false);

		// Skips showing when the dialog is already up or the activity is finishing, because
		// showing a dialog over a finishing activity can throw.
		if (!messageDialog.isShowing() && !timeout.listener.player.activity.isFinishing())
		{
			messageDialog.show();
		}
	}
}
