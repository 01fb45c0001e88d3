package vn.galvalix.vtvgo.euro;

import android.view.View;

import vn.galvalix.vtvgo.euro.utils.ActivityRecordTask;

/**
 * Closes both menus and restarts the activity-record task with actionType 1 and isLiked false. A
 * running task is cancelled first, so only one is active.
 */
class LandscapeLikeClickListener implements View.OnClickListener {
    final PlayerDetailActivity activity;

    LandscapeLikeClickListener(PlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.menuPrimary.collapse();
        activity.menuSecondary.collapse();
        activity.actionType = 1;
        activity.isLiked = false;

        if (activity.activityRecordTask != null){
            activity.activityRecordTask.cancel(true);
            activity.activityRecordTask = null;
        }

        activity.activityRecordTask = new ActivityRecordTask(activity);
        activity.activityRecordTask.execute();
    }
}
