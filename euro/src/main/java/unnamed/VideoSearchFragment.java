/*
 * Shows video search results in a pull-to-refresh list with load-more. search(key, page) runs a
 * VideoSearchTask on a new single-thread executor. onAsyncTaskResult accepts bus results only when
 * their request id equals classHash. Later pages come from VideoSearchLoadMoreListener on a
 * TaskThread, and a pull-to-refresh searches again from page 1. The fragment is on the bus from
 * onStart to onStop, and onDestroy stops the thread, the task and the executor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.ItemTouchListenerAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.model.search.param.SearchParamModel;
import vn.galvalix.vtvgo.euro.model.search.services.Result;
import vn.galvalix.vtvgo.euro.utils.AbstractListTask;
import vn.galvalix.vtvgo.euro.utils.AnalyticsTracker;
import vn.galvalix.vtvgo.euro.utils.EventBus;
import vn.galvalix.vtvgo.euro.utils.LinearLayoutManagerWithSmoothScroller;
import vn.galvalix.vtvgo.euro.utils.LoadingHelper;
import vn.galvalix.vtvgo.euro.utils.TaskThread;
import vn.galvalix.vtvgo.euro.utils.ValueHolder;

public class VideoSearchFragment extends Fragment
{
	SearchResultAdapter adapter;
	AnalyticsTracker analyticsTracker;
	/**
	 * The next page to request. It rises after each successful page and goes back to 1 on refresh
	 * or in VideoSearchTask.showProgress. Example: a successful first page leaves it at 2 for the
	 * first load-more.
	 */
	int page = 1;
	CircularProgressBar progressBar;
	UltimateRecyclerView recyclerView;
	TextView emptyView;
	Activity activity;
	/**
	 * The current load-more worker. It is replaced on each load-more and interrupted in onDestroy.
	 */
	TaskThread loadThread;

	private View headerView;
	private View rootView;
	private AbstractListTask<Result> searchTask;
	/**
	 * Request id used to filter bus results; it is given to each VideoSearchTask.
	 */
	private long classHash;
	/**
	 * Single-thread executor for searchTask, recreated on every search().
	 */
	private ExecutorService executor;
	LinearLayoutManagerWithSmoothScroller layoutManager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Uses the Class object's hashCode rather than the name's hash, widened to long. It stays
		// the same while the class is loaded.
		classHash = VideoSearchFragment.class.hashCode();
		analyticsTracker = new AnalyticsTracker(activity, getString(R.string.pref_key_enable_analytics));

		// Releases any views from an earlier creation before rootView is replaced.
		LoadingHelper.releaseViews(rootView);
		rootView = inflater.inflate(R.layout.search_result, container, false);
		progressBar = (CircularProgressBar) rootView.findViewById(R.id.progress_bar);
		emptyView = (TextView) rootView.findViewById(R.id.list_empty_search_result);
		setupList(rootView);

		return rootView;
	}

	@Override
	public void onStart()
	{
		super.onStart();

		try
		{
			// Registration exceptions are swallowed so onStart completes.
			EventBus.getInstance().register(this);
		}
		catch (Exception ignored)
		{
		}
	}

	@Subscribe
	public void onAsyncTaskResult(ValueHolder<Result> value)
	{
		if ((value != null) && (value.getRequestId() == classHash))
		{
			List<Result> result = value.getItems();

			// A non-empty list replaces the adapter. A null or empty list only sets the empty
			// text, and only while attached, because getString needs a context.
			if ((result != null) && (result.size() > 0))
			{
				if (adapter != null)
				{
					adapter.refreshItems();
				}
				adapter = new SearchResultAdapter(activity, result);
				adapter.setCustomLoadMoreView(headerView);
				recyclerView.setAdapter(adapter);
				recyclerView.enableLoadmore();
				adapter.notifyDataSetChanged();
				// Moves page past the page just shown.
				page++;
			}
			else
			{
				if (isAdded())
				{
					emptyView.setText(getString(R.string.string_empty_event_program));
				}
			}
			// The spinner and progress bar stop in both branches.
			recyclerView.setRefreshing(false);

			if (progressBar != null)
			{
				progressBar.setVisibility(ProgressBar.GONE);
			}

			System.gc();
			Runtime.getRuntime().gc();
		}
	}

	private void search(SearchParamModel model)
	{
		if (searchTask != null)
		{
			searchTask.cancel(true);
			searchTask = null;
			System.gc();
			Runtime.getRuntime().gc();
		}
		searchTask = new VideoSearchTask(this, classHash, model);

		// shutdownNow interrupts the old worker, and the following check then always creates a new
		// executor.
		if ((executor != null) && !executor.isShutdown())
		{
			executor.shutdownNow();
		}

		if ((executor == null) || executor.isShutdown())
		{
			executor = Executors.newSingleThreadExecutor();
		}

		// A new task is still pending, so this always runs it.
		if (searchTask.getStatus() != AsyncTask.Status.RUNNING)
		{
			searchTask.executeOnExecutor(executor);
		}
	}

	public void search(String key,int page)
	{
		// This fragment passes 3 as SearchParamModel's second argument, where SearchFragment
		// passes 2.
		search(new SearchParamModel(key, 3, page));
		Log.e("EEE",key+"page");
	}

	public void setupList(View v)
	{
		recyclerView = (UltimateRecyclerView) v.findViewById(R.id.list_search_result);

		layoutManager = new LinearLayoutManagerWithSmoothScroller(activity.getApplicationContext());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
		headerView = inflater.inflate(R.layout.ultimate_recycler_view_list_header_view, null);
		DisplayMetrics display = activity.getResources().getDisplayMetrics();
		// Header left padding is half the screen width less a 10 dp margin on each side, minus 15
		// px. Example: 720 px at density 2 gives 20 px margins, and (720 - 40) / 2 - 15 = 325 px.
		float margin = 10;
		float paddingDp = margin
				* activity.getResources().getDisplayMetrics().density;
		int pixelLength = display.widthPixels
				- (Math.round(paddingDp) * 2);
		int pixelWidth = (pixelLength / 2) - 15;
		headerView.setPadding(pixelWidth, 0, 0, 0);
		recyclerView.enableLoadmore();

		recyclerView.setOnLoadMoreListener(new VideoSearchLoadMoreListener(this));
		recyclerView.setDefaultOnRefreshListener(new VideoSearchRefreshListener(this));
		recyclerView.addOnItemTouchListener(new ItemTouchListenerAdapter(
				recyclerView.mRecyclerView, new VideoSearchItemClickListener(this)));
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);

		// Stores the host Activity, or falls back to getActivity() when the context is not an
		// Activity.
		if (context instanceof Activity)
		{
			activity = (Activity) context;
		}
		else
		{
			activity = getActivity();
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Relies on analyticsTracker having been created in onCreateView.
		analyticsTracker.reportActivityStart();
	}

	@Override
	public void onStop()
	{
		super.onStop();
		analyticsTracker.reportActivityStop();

		try
		{
			// Empties the image cache and leaves the bus. Exceptions are ignored so onStop always
			// finishes.
			ImageCache.getInstance(activity).close();
			EventBus.getInstance().unregister(this);
		}
		catch (Exception ignored)
		{
		}
		// Requests a collection; System.gc() calls Runtime.gc(), so the two lines ask for the same
		// thing.
		System.gc();
		Runtime.getRuntime().gc();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		try
		{
			// Exceptions, a null rootView included, are ignored so the rest of the teardown runs.
			LoadingHelper.releaseViews(rootView.findViewById(R.id.search_result_layout));
		}
		catch (Exception ignored)
		{
		}

		// Interrupting the thread makes the pending load-more discard its result if the interrupt
		// is seen before the result is posted.
		if (loadThread != null)
		{
			loadThread.interrupt();
			loadThread = null;
		}

		// Likewise stops the search task and its executor's worker.
		if (searchTask != null)
		{
			searchTask.cancel(true);
		}

		if (executor != null)
		{
			executor.shutdownNow();
		}
	}
}
