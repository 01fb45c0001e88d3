package unnamed;

/**
 * Appends a loaded page at adapter.getAdapterItemCount(). page advances only here, so a failed load retries the same
 * page.
 */
class ResultRunnable implements Runnable
{
	final SearchLoadRunnable loader;
	
	ResultRunnable(SearchLoadRunnable loader)
	{
		this.loader = loader;
	}
	
	@Override
	public void run()
	{
		loader.listener.fragment.adapter.insertResults(loader.results,
				loader.listener.fragment.adapter.getAdapterItemCount());
		loader.listener.fragment.page++;
	}
}
