/*
 * Asks the activity to load the next page of related videos when the list requests more, passing
 * the last visible position; itemsCount is not used.
 */
package vn.galvalix.vtvgo.euro;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

class PlayerLoadMoreListener implements UltimateRecyclerView.OnLoadMoreListener {
    final PlayerDetailActivity activity;

    PlayerLoadMoreListener(PlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore(final int itemsCount, final int maxLastVisiblePosition) {
        activity.startRelatedLoad(maxLastVisiblePosition);
    }
}
