/*
 * Runs on the UI thread when a load-more page comes back null or empty. It turns load-more off,
 * scrolls to the row where loading began, stops the spinner and, while attached, shows a toast.
 */
package unnamed;

import android.widget.Toast;

import vn.galvalix.vtvgo.euro.R;

class SearchEmptyRunnable implements Runnable
{
	final SearchLoadRunnable loader;
	
	SearchEmptyRunnable(SearchLoadRunnable loader)
	{
		this.loader = loader;
	}
	
	@Override
	public void run()
	{
		loader.listener.fragment.recyclerView.disableLoadmore();
		loader.listener.fragment.recyclerView.invalidate();
		loader.listener.fragment.layoutManager.scrollToPositionWithOffset(loader.pageNumber, -1);
		loader.listener.fragment.recyclerView.setRefreshing(false);

		// The isAdded guard matters because getString throws on a fragment that is no longer
		// attached to a context.
		if (loader.listener.fragment.isAdded())
		{
			Toast.makeText(loader.listener.fragment.activity,
					loader.listener.fragment.getString(R.string.string_error_load_more_data),
					Toast.LENGTH_SHORT).show();
		}
	}
}
