/*
 * Smoothly scrolls PlayerDetailActivity's inner RecyclerView back to the first item whenever the
 * attached view is clicked.
 */
package vn.galvalix.vtvgo.euro;

import android.view.View;

class ScrollToTopClickListener implements View.OnClickListener {
	final PlayerDetailActivity activity;

    ScrollToTopClickListener(PlayerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        activity.recyclerView.mRecyclerView.smoothScrollToPosition(0);
	}
}
