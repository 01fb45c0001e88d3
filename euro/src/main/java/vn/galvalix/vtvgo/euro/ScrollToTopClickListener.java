package vn.galvalix.vtvgo.euro;

import android.view.View;

/**
 * Click handler that forwards page 0 to the recycler view.
 */
class PlayerPageClickListener implements View.OnClickListener {
	final PlayerDetailActivity activity;

    PlayerPageClickListener(PlayerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        activity.recyclerView.mRecyclerView.smoothScrollToPosition(0);
	}
}
