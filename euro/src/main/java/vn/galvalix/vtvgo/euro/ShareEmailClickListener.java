package vn.galvalix.vtvgo.euro;

import android.view.View;

import unnamed.ShareOptionsDialog;
import vn.galvalix.vtvgo.euro.utils.ActivityRecordTask;

/**
 * Shares the video by e-mail: the title as subject, the description and link as body. A running record task is cancelled before a new one records the share.
 */
class ShareEmailClickListener implements View.OnClickListener {
    final PlayerDetailActivity activity;
    final ShareOptionsDialog dialog;

    ShareEmailClickListener(PlayerDetailActivity activity, ShareOptionsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The body is the description, CRLF, then the link; a null description or link becomes the
        // text "null".
        dialog.getShareHelper().shareEmail(dialog.createEmailData().setSubject(activity.shareTitle).setText(activity.shareDescription + "\r\n" + activity.shareLink));
        // Cancelling first leaves at most one stored record task; cancel(true) may interrupt one
        // that is already running.
        if (activity.activityRecordTask != null) {
            activity.activityRecordTask.cancel(true);
            activity.activityRecordTask = null;
        }
        activity.activityRecordTask = new ActivityRecordTask(activity);
        activity.activityRecordTask.execute();
    }
}
