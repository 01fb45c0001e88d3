/*
 * Closes both player menus and starts a new ActivityRecordTask for PlayerFragment with actionType
 * 1 and sharing off.
 */
package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.utils.ActivityRecordTask;

/**
 * Collapses both menus, sets actionType to 1 and clears the sharing flag, then starts a fresh
 * activity-record task.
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
        fragment.actionType = 1;
        fragment.sharing = false;
        // With no videoName, objectType and objectId come from the App but videoName stays null.
        // PlayerShareMenuListener copies all three fields.
        if (fragment.videoName == null) {
            fragment.objectType = ((App) fragment.activity.getApplication()).objectType;
            fragment.objectId = ((App) fragment.activity.getApplication()).objectId;
        }
        // Any earlier record task is cancelled and dropped, so only the newest is referenced.
        if (fragment.activityRecordTask != null) {
            fragment.activityRecordTask.cancel(true);
            fragment.activityRecordTask = null;
        }
        fragment.activityRecordTask = new ActivityRecordTask(fragment);
        fragment.activityRecordTask.execute();
    }
}
