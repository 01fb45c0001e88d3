package unnamed;

/**
 * Watchdog for buffering. It clears the flag, sleeps for bufferingTimeout, and shows the reload
 * dialog on the UI thread if onReady has not set the flag by then. An interrupted sleep falls
 * through to the same check early.
 */
class TimeoutRunnable implements Runnable
{
	final PlaybackListener listener;
	
	TimeoutRunnable(PlaybackListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run()
	{
		listener.player.playerRunning = false;

		try
		{
			Thread.sleep(listener.player.bufferingTimeout);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}

		// playback did not become ready in time: offer a reload
		if (!listener.player.playerRunning)
		{
			listener.player.activity.runOnUiThread(new ReloadDialogRunnable(this));
		}
	}
}
