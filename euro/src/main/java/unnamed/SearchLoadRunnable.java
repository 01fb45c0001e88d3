/*
 * Fetches one more page of search results off the UI thread. After a one-second pause it asks
 * SearchService for the fragment's current page. A non-empty list goes to ResultRunnable through
 * the Handler. An empty or null list goes to SearchEmptyRunnable on the UI thread, and an
 * exception goes to SearchErrorRunnable there.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import java.util.List;

import vn.galvalix.vtvgo.euro.http.SearchService;
import vn.galvalix.vtvgo.euro.model.search.param.SearchParamModel;
import vn.galvalix.vtvgo.euro.model.search.services.Result;
import vn.galvalix.vtvgo.euro.model.search.services.SearchResultModelService;

class SearchLoadRunnable implements Runnable
{
	final SearchLoadMoreListener listener;
	final Handler handler;
	/**
	 * Holds maxLastVisiblePosition from loadMore, not a page number. The empty and error runnables
	 * scroll back to it.
	 */
	final int pageNumber;
	final String query;
	/**
	 * Written by run on the worker thread and read by ResultRunnable on the main thread.
	 */
	List<Result> results;
	
	SearchLoadRunnable(SearchLoadMoreListener listener, String query, Handler handler, int pageNumber)
	{
		this.listener = listener;
		this.query = query;
		this.handler = handler;
		this.pageNumber = pageNumber;
		this.results = null;
	}
	
	@Override
	public void run()
	{
		try
		{
			// SystemClock.sleep ignores interrupts but keeps the interrupt flag set, so the check
			// below still sees a thread that was replaced.
			SystemClock.sleep(1000);
			SearchResultModelService serviceResult =
					SearchService.getInstance(listener.fragment.activity).
							searchVod(new SearchParamModel(query, 2, listener.fragment.page));
			// A load-more that replaced this one while it waited or fetched asks for the same page,
			// so this one's result is dropped.
			if (Thread.currentThread().isInterrupted())
			{
				return;
			}

			if ((serviceResult != null) && ((results = serviceResult.getResult()) != null)
					&& (results.size() > 0))
			{
				// ResultRunnable appends these results on the main thread and advances page.
				handler.postDelayed(new ResultRunnable(this), 100);
			}
			else
			{
				listener.fragment.activity.runOnUiThread(new SearchEmptyRunnable(this));
			}
		}
		catch (final Exception e)
		{
			listener.fragment.activity.runOnUiThread(new SearchErrorRunnable(this, e));
		}
	}
}
