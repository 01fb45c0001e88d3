/*
 * Stops the pull-to-refresh spinner on the owner's fragment, then logs a connection failure under
 * the VTVGO tag.
 */
package unnamed;

import android.util.Log;

class ConnectErrorRunnable implements Runnable
{
	final ConnectCallback holder;
	
	ConnectErrorRunnable(ConnectCallback holder)
	{
		this.holder = holder;
	}

	@Override
	public void run()
	{
		holder.owner.fragment.refreshLayout.setRefreshing(false);
		Log.e("VTVGO", "cant_connect_sv");
	}
}
