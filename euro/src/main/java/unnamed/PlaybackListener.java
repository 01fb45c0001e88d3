package unnamed;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.model.epj.EpjModel;
import vn.galvalix.vtvgo.euro.model.url.stream.param.UrlStreamParamModel.CONTENT_TYPE;
import vn.galvalix.vtvgo.euro.utils.DateUtils;
import vn.galvalix.vtvgo.euro.utils.UrlStreamTask;

/**
 * Tracks player state. Idle starts a watchdog thread, ready tells that watchdog to stand
 * down, and the end of playback moves on to the next programme in the list.
 */
class PlaybackListener implements PlaybackStateListener
{
	final LivePlayerFragment player;
	
	PlaybackListener(LivePlayerFragment player)
	{
		this.player = player;
	}

	@Override
	public void onIdle(int i, boolean b)
	{
		// Any earlier watchdog is stopped first, so only one timer runs for each buffering spell.
		player.stopPlayerThread();
		player.playerThread = new Thread(new TimeoutRunnable(this));
		player.playerThread.start();
	}

	@Override
	public void onReady(int i, boolean b)
	{
		// The pending TimeoutRunnable checks this flag after its sleep; setting it here keeps the
		// reload dialog from appearing.
		player.playerRunning = true;
	}

	@Override
	public void onEnded(int i, boolean b)
	{
		player.stopPlayerThread();
		player.hideQualityButtons();
		player.markMenu.getmAddButton().setIcon(R.drawable.video_sound);
		final App application = (App) player.activity.getApplication();
		// The next programme is the one after the current index. For example, if index 4 just
		// ended, item 5 plays next.
		int nextIndex = application.currentIndex;
		nextIndex += 1;

		// Falls back to the application's adapter. If there is none, or it has no item at the next
		// index, playback simply stops here.
		if (player.programAdapter == null)
		{
			player.programAdapter = application.programAdapter;
		}
		if ((player.programAdapter == null) || (player.programAdapter.getAdapterItemCount() <= nextIndex))
		{
			return;
		}

		// The current player is released before another item is selected and loaded.
		VideoPlaybackController.getInstance().stopPlayback();
		EpjModel model = player.programAdapter.getProgram(nextIndex);

		// If selection throws, the list is still scrolled but no stream is requested and
		// currentIndex stays unchanged.
		try
		{
			player.programAdapter.selectPosition(nextIndex);
		}
		catch (Exception e)
		{
			// still scroll the list on the UI thread, but play nothing
			player.activity.runOnUiThread(new PageAdvanceRunnable(this));
			return;
		}

		player.highlightView(player.listLayoutManager.findViewByPosition(nextIndex));
		player.activity.runOnUiThread(new PageAdvanceRunnable(this));
		player.scheduleProgramUpdate(model, false, nextIndex);

		String message = ": EPG VTV " + model.getTitle() + " - "
				+ DateUtils.formatDateTime(model.getStartTime());
		player.analyticsTracker.trackEvent(player.getString(R.string.string_reminder_set_success),
				message);
		player.analyticsTracker.trackEvent(player.getString(R.string.string_reminder_remove_success),
				message);

		// The index is stored only after selection succeeded, so a failed advance starts from the
		// same item next time.
		application.currentIndex = nextIndex;
		// Requests the stream of the newly selected programme as VOD_EPJ content.
		player.streamLoadTask = new UrlStreamTask(player, player.activity, model.getId(),
				CONTENT_TYPE.VOD_EPJ);
		player.streamLoadTask.execute();
	}
}
