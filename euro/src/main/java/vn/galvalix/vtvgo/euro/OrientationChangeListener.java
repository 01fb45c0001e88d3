package vn.galvalix.vtvgo.euro;

import android.view.View;

/**
 * In landscape the navigation bar stays hidden: when a touch brings it back, it is hidden again.
 */
class OrientationChangeListener implements View.OnSystemUiVisibilityChangeListener {
    final PlayerDetailActivity activity;

    OrientationChangeListener(PlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // The bar counts as shown only when the hide flag is cleared. A change that keeps it
        // hidden triggers no extra call.
        if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
            activity.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
