/*
 * Keeps the overlay layouts in step with the playback controls. Showing the controls reveals the
 * background layout, and in landscape also the left layout. Hiding them hides both layouts, hides
 * the navigation bar in landscape, and resets the menus.
 */
package vn.galvalix.vtvgo.euro;

import android.content.res.Configuration;
import android.view.View;

import com.google.android.exoplayer.util.ControlUi;

/**
 * Called when the playback controls show or hide.
 */
class PlayerControlListener implements ControlUi {
    final PlayerDetailActivity activity;

    PlayerControlListener(final PlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onControllerShown() {
        // leftLayout may be null, so it is checked before use; backgroundLayout is used without a
        // check.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && activity.leftLayout != null)
        	activity.leftLayout.setVisibility(View.VISIBLE);

        activity.backgroundLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onControllerHidden() {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (activity.leftLayout != null)
            	activity.leftLayout.setVisibility(View.GONE);

            // The decor view is fetched on first need and cached on the activity for later hides.
            if (activity.decorView == null)
            	activity.decorView = activity.getWindow().getDecorView();

            if (activity.decorView != null) {
            	activity.decorView.setSystemUiVisibility(
            		View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }

        activity.backgroundLayout.setVisibility(View.GONE);
        // Menus are reset on every hide, in either orientation.
        activity.resetMenus();
    }
}
