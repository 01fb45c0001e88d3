/*
 * Runs on the UI thread when a related-page request returns no results. It turns off load-more,
 * redraws the list, scrolls to the loader's pageIndex and stops the refresh spinner.
 */
package vn.galvalix.vtvgo.euro;

class RelatedEmptyUpdater implements Runnable {
    final RelatedLoader loader;

    RelatedEmptyUpdater(RelatedLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (loader.activity.recyclerView != null) {
        	loader.activity.recyclerView.disableLoadmore();
        	loader.activity.recyclerView.invalidate();
            loader.activity.layoutManager.scrollToPositionWithOffset(loader.pageIndex, -1);
            loader.activity.recyclerView.setRefreshing(false);
        }
    }
}
