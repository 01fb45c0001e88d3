/*
 * Does the same UI reset as the empty-page case, but for a load-more that threw. The toast shows
 * the exception's message.
 */
package unnamed;

import android.widget.Toast;

class SearchErrorRunnable implements Runnable
{
	final SearchLoadRunnable loader;
	final Exception error;
	
	SearchErrorRunnable(SearchLoadRunnable loader, Exception error)
	{
		this.loader = loader;
		this.error = error;
	}
	
	@Override
	public void run()
	{
		loader.listener.fragment.recyclerView.disableLoadmore();
		loader.listener.fragment.recyclerView.invalidate();
		// pageNumber holds maxLastVisiblePosition from loadMore, so the list returns to the last
		// row that was visible when loading started.
		loader.listener.fragment.layoutManager.scrollToPositionWithOffset(loader.pageNumber, -1);
		loader.listener.fragment.recyclerView.setRefreshing(false);

		if (loader.listener.fragment.isAdded())
		{
			Toast.makeText(loader.listener.fragment.activity, error.getMessage(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
