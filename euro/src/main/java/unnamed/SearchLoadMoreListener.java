/*
 * Starts each load-more on a new TaskThread running SearchLoadRunnable, which reports back through
 * a Handler on the main looper. The search key is the current action bar title.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import vn.galvalix.vtvgo.euro.utils.TaskThread;

class SearchLoadMoreListener implements UltimateRecyclerView.OnLoadMoreListener
{
	final SearchFragment fragment;
	
	SearchLoadMoreListener(SearchFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void loadMore(int itemsCount, final int maxLastVisiblePosition)
	{
		final Handler handler = new Handler(Looper.getMainLooper());
		final String key = ((AppCompatActivity) fragment.activity)
				.getSupportActionBar().getTitle().toString();

		// The earlier thread is interrupted and forgotten. SearchLoadRunnable drops its result if
		// the interrupt lands before its check.
		if (fragment.loadThread != null)
		{
			fragment.loadThread.interrupt();
			fragment.loadThread = null;
		}
		fragment.loadThread = new TaskThread(new SearchLoadRunnable(this, key, handler, maxLastVisiblePosition));
		fragment.loadThread.start();
	}
}
