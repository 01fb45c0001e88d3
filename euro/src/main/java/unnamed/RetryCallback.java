package unnamed;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.model.url.stream.param.UrlStreamParamModel.CONTENT_TYPE;
import vn.galvalix.vtvgo.euro.utils.UrlStreamTask;

/**
 * Confirm handler of the reload dialog. It resets the player and loads the same content again.
 */
class RetryCallback implements MessageConfirmListener
{
	final ProgressDialogRunnable dialog;
	
	RetryCallback(ProgressDialogRunnable dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onConfirm()
	{
		VideoPlaybackController.getInstance().stopPlayback();

		// In live mode the live stream is reloaded. Otherwise the VOD stream is requested again
		// for the contentId stored in the application.
		if (((App) dialog.timeout.listener.player.activity.getApplication()).liveMode)
		{
			dialog.timeout.listener.player.loadStream();
		}
		else
		{
			dialog.timeout.listener.player.streamLoadTask = new UrlStreamTask(
					dialog.timeout.listener.player, dialog.timeout.listener.player.activity,
					((App) dialog.timeout.listener.player.activity.getApplication()).contentId,
					CONTENT_TYPE.VOD_EPJ);
			dialog.timeout.listener.player.streamLoadTask.execute();
		}
	}
}
