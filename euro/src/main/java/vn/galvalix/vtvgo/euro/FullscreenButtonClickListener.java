package vn.galvalix.vtvgo.euro;

import android.view.View;

import vn.galvalix.vtvgo.euro.utils.ActivityRecordTask;

/**
 * Same as the landscape menu button, but isLiked keeps its value.
 */
class FullscreenButtonClickListener implements View.OnClickListener {
    final PlayerDetailActivity activity;

    FullscreenButtonClickListener(PlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.menuPrimary.collapse();
        activity.menuSecondary.collapse();
        activity.actionType = 1;

        if (activity.activityRecordTask != null) {
            activity.activityRecordTask.cancel(true);
            activity.activityRecordTask = null;
        }

        activity.activityRecordTask = new ActivityRecordTask(activity);
        activity.activityRecordTask.execute();
    }
}
