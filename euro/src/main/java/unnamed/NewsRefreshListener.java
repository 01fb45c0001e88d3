/*
 * A swipe-to-refresh gesture starts a full reload that waits one second before fetching.
 */
package unnamed;

class NewsRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {

    final NewsListFragment owner;

    NewsRefreshListener(NewsListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        NewsListFragment.requestLoad(owner, true);
    }
}
