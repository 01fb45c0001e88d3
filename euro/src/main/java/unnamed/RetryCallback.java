/*
 * Confirm handler for the reload dialog. It stops the current playback, then either reloads the
 * live stream or, outside live mode, starts a new VOD stream task for the content id saved on the
 * App.
 */
package unnamed;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.model.url.stream.param.UrlStreamParamModel.CONTENT_TYPE;
import vn.galvalix.vtvgo.euro.utils.UrlStreamTask;

class RetryCallback implements MessageConfirmListener
{
	final ReloadDialogRunnable dialogRunnable;
	
	RetryCallback(ReloadDialogRunnable dialogRunnable)
	{
		this.dialogRunnable = dialogRunnable;
	}
	
	@Override
	public void onConfirm()
	{
		VideoPlaybackController.getInstance().stopPlayback();

		// The App's liveMode flag picks the branch. The player and its activity are reached
		// through the dialog runnable, then the timeout runnable, then the listener.
		if (((App) dialogRunnable.timeout.listener.player.activity.getApplication()).liveMode)
		{
			dialogRunnable.timeout.listener.player.loadStream();
		}
		else
		{
			// Replaces the player's streamLoadTask field with the new task before executing it.
			dialogRunnable.timeout.listener.player.streamLoadTask = new UrlStreamTask(
					dialogRunnable.timeout.listener.player, dialogRunnable.timeout.listener.player.activity,
					((App) dialogRunnable.timeout.listener.player.activity.getApplication()).contentId,
					CONTENT_TYPE.VOD_EPJ);
			dialogRunnable.timeout.listener.player.streamLoadTask.execute();
		}
	}
}
