/*
 * Posted 100 ms after a pull-to-refresh. It stops the spinner, then searches the query again at
 * the fragment's page, which onRefresh has just set to 1.
 */
package unnamed;

class RefreshRunnable implements Runnable
{
	final SearchRefreshListener listener;
	final String query;
	
	RefreshRunnable(SearchRefreshListener listener, String query)
	{
		this.listener = listener;
		this.query = query;
	}
	
	@Override
	public void run()
	{
		listener.fragment.recyclerView.setRefreshing(false);
		listener.fragment.search(query, listener.fragment.page);
	}
}
