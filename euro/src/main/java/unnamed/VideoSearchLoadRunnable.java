package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.widget.Toast;

import java.util.List;

import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.http.SearchService;
import vn.galvalix.vtvgo.euro.model.search.param.SearchParamModel;
import vn.galvalix.vtvgo.euro.model.search.services.Result;
import vn.galvalix.vtvgo.euro.model.search.services.SearchResultModelService;

/**
 * Fetches one further page of VideoSearchFragment's type 3 search off the UI thread, then appends
 * it on the UI thread; an empty page or a failure restores the list as SearchLoadRunnable does.
 */
class VideoSearchLoadRunnable implements Runnable
{
	final VideoSearchLoadMoreListener listener;
	final Handler handler;
	final int pageNumber;
	final String query;
	List<Result> results;
	
	VideoSearchLoadRunnable(VideoSearchLoadMoreListener listener, String query, Handler handler, int pageNumber)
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
		final VideoSearchFragment fragment = listener.fragment;
		try
		{
			// SystemClock.sleep does not throw when interrupted. It keeps the interrupt flag set,
			// so the check below still sees it.
			SystemClock.sleep(1000);
			// Type 3 search, using fragment.page as it stands now. The page only moves on once a
			// page has been inserted.
			SearchResultModelService serviceResult = SearchService.getInstance(fragment.activity)
					.searchVod(new SearchParamModel(query, 3, fragment.page));
			// A load-more that replaced this one while it waited or fetched asks for the same page,
			// so this one's result is dropped.
			if (Thread.currentThread().isInterrupted())
			{
				return;
			}

			// results is kept in the field so the posted runnable can read it.
			if ((serviceResult != null) && ((results = serviceResult.getResult()) != null)
					&& (results.size() > 0))
			{
				handler.postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						// Appended after the last current item, and the page then advances. Both
						// happen on the UI thread.
						fragment.adapter.insertResults(results, fragment.adapter.getAdapterItemCount());
						fragment.page++;
					}
				}, 100);
			}
			else
			{
				showFailure(null);
			}
		}
		catch (final Exception e)
		{
			// getMessage can be null. The generic load-more error text is then shown, as for an
			// empty page.
			showFailure(e.getMessage());
		}
	}

	/**
	 * A null message stands for an empty page.
	 */
	private void showFailure(final String message)
	{
		final VideoSearchFragment fragment = listener.fragment;
		fragment.activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				fragment.recyclerView.disableLoadmore();
				fragment.recyclerView.invalidate();
				// pageNumber holds the last visible position handed in by the load-more listener.
				fragment.layoutManager.scrollToPositionWithOffset(pageNumber, -1);
				fragment.recyclerView.setRefreshing(false);
				// getString needs the fragment to be attached, so a detached fragment shows no
				// toast.
				if (fragment.isAdded())
				{
					Toast.makeText(fragment.activity, message != null ? message
							: fragment.getString(R.string.string_error_load_more_data), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
