/*
 * Toggles the screen between portrait and landscape on each tap. It first releases the player
 * through releasePlayerSavingPosition, then requests the other orientation.
 */
package vn.galvalix.vtvgo.euro;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import unnamed.PlaybackManager;

class OrientationClickListener implements View.OnClickListener {
    final PlayerDetailActivity activity;

    OrientationClickListener(PlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PlaybackManager.getInstance().releasePlayerSavingPosition();

        // Only the switch from landscape to portrait sets restoreData and relatedLoading. Any
        // other current orientation, including portrait, requests landscape.
        if (activity.getResources().getConfiguration().orientation ==  Configuration.ORIENTATION_LANDSCAPE) {
            activity.restoreData = true;
        	activity.relatedLoading = true;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
