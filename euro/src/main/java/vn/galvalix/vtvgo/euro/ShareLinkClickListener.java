package vn.galvalix.vtvgo.euro;

import android.view.View;

import unnamed.ShareOptionsDialog;
import vn.galvalix.vtvgo.euro.utils.ActivityRecordTask;

/**
 * Shares the video's link with its title, description and image (the share fields the screen loaded). A running record task is cancelled before a new one records the share.
 */
class ShareLinkClickListener implements View.OnClickListener {
    final PlayerDetailActivity activity;
    final ShareOptionsDialog dialog;

    ShareLinkClickListener(PlayerDetailActivity activity, ShareOptionsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.getShareHelper().shareLink(dialog.createLinkData().setImageUrl(activity.shareImage).setTitle(activity.shareTitle).setDescription(activity.shareDescription).setContentUrl(activity.shareLink));
        if (activity.activityRecordTask != null) {
            activity.activityRecordTask.cancel(true);
            activity.activityRecordTask = null;
        }
        activity.activityRecordTask = new ActivityRecordTask(activity);
        activity.activityRecordTask.execute();
    }
}
