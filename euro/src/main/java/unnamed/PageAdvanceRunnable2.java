package unnamed;

class PageAdvanceRunnable2 implements Runnable
{
	final PlaybackListener listener;
	
	PageAdvanceRunnable2(PlaybackListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public void run()
	{
		// Scrolls the list to the row after the selected one.
		listener.player.listLayoutManager.scrollToPosition(listener.player.programAdapter.getSelectedPosition() + 1);
	}
}
