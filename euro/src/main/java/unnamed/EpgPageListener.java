package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

/**
 * Pages the live guide by day: pull-to-refresh adds the day before the first one shown, load-more
 * the day after the last one.
 */
class EpgPageListener implements UltimateRecyclerView.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    final LivePlayerFragment fragment;

    EpgPageListener(LivePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadMore(int itemsCount, int maxLastVisiblePosition) {
        // Load-more appends the next day below the rows shown.
        new EpgLoader(fragment, fragment.nextDay(), false).execute();
    }

    @Override
    public void onRefresh() {
        // Refresh inserts the previous day at the top and shifts any selection down.
        new EpgLoader(fragment, fragment.previousDay(), true).execute();
    }
}
