/*
 * Click handler that closes the detail gallery screen by calling finish on its activity.
 */
package vn.galvalix.vtvgo.euro.view;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final DetailGalleryActivity activity;

    FinishOnClickListener(DetailGalleryActivity detailGalleryActivity) {
        this.activity = detailGalleryActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
