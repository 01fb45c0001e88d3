package vn.galvalix.vtvgo.euro;

import android.view.View;

import vn.galvalix.vtvgo.euro.utils.ActivityRecordTask;

/**
 * The like button: closes both menus and records a like (action 3) for the video; a running
 * record task is cancelled first, so only one is active.
 */
class ThumbnailClickListener implements View.OnClickListener {
    final PlayerDetailActivity activity;

    ThumbnailClickListener(PlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Collapsing an already closed menu does nothing, so only an open menu's listener hears a
        // close.
        activity.menuPrimary.collapse();
        activity.menuSecondary.collapse();
        activity.actionType = 3;

        if (activity.activityRecordTask != null) {
            activity.activityRecordTask.cancel(true);
            activity.activityRecordTask = null;
        }

        // An AsyncTask can execute only once, so each tap builds a new one.
        activity.activityRecordTask = new ActivityRecordTask(activity);
        activity.activityRecordTask.execute();
    }
}
