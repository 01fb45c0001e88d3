/*
 * Handles the like tap by collapsing both menus, setting actionType to 1 and starting a fresh
 * ActivityRecordTask for the activity.
 */
package vn.galvalix.vtvgo.euro;

import android.view.View;

import vn.galvalix.vtvgo.euro.utils.ActivityRecordTask;

/**
 * The portrait fullscreen button's like: same as LandscapeLikeClickListener, but isLiked keeps its
 * value.
 */
class PortraitLikeClickListener implements View.OnClickListener {
    final PlayerDetailActivity activity;

    PortraitLikeClickListener(PlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.menuPrimary.collapse();
        activity.menuSecondary.collapse();
        activity.actionType = 1;

        // The running task is cancelled with interruption and its reference dropped before the new
        // task is created, so activityRecordTask never points at a stale task.
        if (activity.activityRecordTask != null) {
            activity.activityRecordTask.cancel(true);
            activity.activityRecordTask = null;
        }

        activity.activityRecordTask = new ActivityRecordTask(activity);
        activity.activityRecordTask.execute();
    }
}
