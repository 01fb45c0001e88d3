package unnamed;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;

/**
 * Pull-to-refresh for VideoSearchFragment: back to page 1, and the search for the current query
 * restarts after 100ms, as SearchRefreshListener does for SearchFragment.
 */
class VideoSearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
	final VideoSearchFragment fragment;
	
	VideoSearchRefreshListener(VideoSearchFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh()
	{
		// Reset before the delay, so the delayed search asks for page 1.
		fragment.page = 1;
		final String key = ((AppCompatActivity) fragment.activity)
				.getSupportActionBar().getTitle().toString();
		// Handler() binds to the calling thread's looper, which for a refresh callback is the main
		// thread.
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				fragment.recyclerView.setRefreshing(false);
				fragment.search(key, fragment.page);
			}
		}, 100);
	}
}
