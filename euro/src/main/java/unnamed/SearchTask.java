/*
 * Loads the first page of a search for SearchFragment. showProgress clears the list and empty
 * text, sets page to 1, shows the spinners and logs an analytics event. loadItems asks
 * SearchService for the result list. The id passed to the constructor goes to AbstractListTask and
 * is the classHash that onAsyncTaskResult checks.
 */
package unnamed;

import android.widget.ProgressBar;

import java.util.List;

import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.http.SearchService;
import vn.galvalix.vtvgo.euro.model.search.param.SearchParamModel;
import vn.galvalix.vtvgo.euro.model.search.services.Result;
import vn.galvalix.vtvgo.euro.utils.AbstractListTask;

class SearchTask extends AbstractListTask<Result>
{
	final SearchFragment fragment;
	final SearchParamModel model;
	
	SearchTask(SearchFragment fragment, long taskIdentifier, SearchParamModel model)
	{
		super(taskIdentifier);
		this.fragment = fragment;
		this.model = model;
	}

	@Override
	public void showProgress()
	{
		fragment.recyclerView.setRefreshing(true);
		fragment.page = 1;
		fragment.analyticsTracker.trackEvent(fragment.getString(R.string.pref_key_tracker_category_user),
				fragment.getString(R.string.pref_key_search_vod_404));
		fragment.emptyView.setText("");

		if (fragment.progressBar != null)
		{
			fragment.progressBar.setVisibility(ProgressBar.VISIBLE);
		}

		if (fragment.adapter != null)
		{
			fragment.adapter.refreshItems();
		}
	}

	@Override
	public List<Result> loadItems(Void... params)
	{
		List<Result> result = null;

		try
		{
			// A null service response or any other exception leaves result null. onAsyncTaskResult
			// treats null the same as an empty list.
			result = SearchService.getInstance(fragment.activity).searchVod(model).getResult();
		}
		catch (Exception ignored)
		{
		}

		return result;
	}
}
