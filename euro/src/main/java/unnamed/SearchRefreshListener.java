/*
 * On pull-to-refresh, sets page back to 1 and, 100 ms later, searches again through
 * RefreshRunnable with the action bar title as the key.
 */
package unnamed;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;

class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
	final SearchFragment fragment;
	
	SearchRefreshListener(SearchFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh()
	{
		fragment.page = 1;
		final String key = ((AppCompatActivity) fragment.activity)
				.getSupportActionBar().getTitle().toString();
		// new Handler() binds to the calling thread's looper. onRefresh is called on the main
		// thread, so RefreshRunnable runs there too.
		new Handler().postDelayed(new RefreshRunnable(this, key), 100);
	}
}
