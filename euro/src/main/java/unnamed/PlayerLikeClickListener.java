package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.utils.ActivityRecordTask;

/**
 * Collapses both menus, sets userId to 1 and a not-liked flag, then starts a fresh playback task.
 */
class PlayerLikeClickListener implements View.OnClickListener {

    final PlayerFragment fragment;

    PlayerLikeClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.menuMain.collapse();
        fragment.menuShare.collapse();
        fragment.userId = 1;
        fragment.alreadyLiked = false;
        // Copies objectType and objectId from App only when videoName is null; videoName itself is
        // left null.
        if ((fragment).videoName == null) {
            fragment.objectType = ((App) fragment.activity.getApplication()).objectType;
            fragment.objectId = ((App) fragment.activity.getApplication()).objectId;
        }
        // The old task is cancelled so that only one share task is active.
        if (fragment.shareTask != null) {
            fragment.shareTask.cancel(true);
            fragment.shareTask = null;
        }
        fragment.shareTask = new ActivityRecordTask(fragment);
        fragment.shareTask.execute();
    }
}
