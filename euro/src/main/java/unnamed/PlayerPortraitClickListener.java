/*
 * Requests portrait orientation and marks on the App that the screen is portrait and that the
 * orientation changed.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.view.View;

import vn.galvalix.vtvgo.euro.App;

class PlayerPortraitClickListener implements View.OnClickListener {

    final PlayerFragment fragment;

    PlayerPortraitClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Set first: SleepRetryRunnable skips its retry dialog if it finds this flag true after
        // its wait.
        fragment.loadingInProgress = true;
        fragment.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((App) fragment.activity.getApplication()).portrait = true;
        ((App) fragment.activity.getApplication()).orientationChanged = true;
    }
}
