/*
 * Swipe-to-refresh handler for the detail gallery that calls the activity's loadData with true.
 */
package vn.galvalix.vtvgo.euro.view;

import android.support.v4.widget.SwipeRefreshLayout;

class DetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final DetailGalleryActivity activity;

    DetailRefreshListener(DetailGalleryActivity detailGalleryActivity) {
        this.activity = detailGalleryActivity;
    }

    @Override
    public void onRefresh() {
        this.activity.loadData(true);
    }
}
