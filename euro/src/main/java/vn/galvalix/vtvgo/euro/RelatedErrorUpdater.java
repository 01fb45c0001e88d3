/*
 * Runs on the UI thread when the related request throws. It does the same list cleanup as the
 * empty-result case, then logs a connection error.
 */
package vn.galvalix.vtvgo.euro;

import android.util.Log;

class RelatedErrorUpdater implements Runnable {
    final RelatedLoader loader;

    RelatedErrorUpdater(RelatedLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (loader.activity.recyclerView != null) {
        	loader.activity.recyclerView.disableLoadmore();
        	loader.activity.recyclerView.invalidate();
            // pageIndex is used here as a list position, with an offset of -1.
            loader.activity.layoutManager.scrollToPositionWithOffset(loader.pageIndex, -1);
            loader.activity.recyclerView.setRefreshing(false);
        }

        Log.e("VTVGO", "cant_connect_sv");
    }
}
