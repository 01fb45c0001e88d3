package vn.galvalix.vtvgo.euro.view;

import android.view.View;

/**
 * Click handler that smoothly scrolls the detail gallery's inner RecyclerView back to its first
 * item; it starts no load.
 */
class ReloadOnClickListener implements View.OnClickListener {
    final DetailGalleryActivity activity;

    ReloadOnClickListener(DetailGalleryActivity detailGalleryActivity) {
        this.activity = detailGalleryActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.recyclerView.mRecyclerView.smoothScrollToPosition(0);
    }
}
