package vn.galvalix.vtvgo.euro;

import android.view.View;

import unnamed.ShareOptionsDialog;
import vn.galvalix.vtvgo.euro.utils.ActivityRecordTask;

/**
 * Shares the video by SMS: the title and the link. A running record task is cancelled before a new one records the share.
 */
class ShareSmsClickListener implements View.OnClickListener {
    final PlayerDetailActivity activity;
    final ShareOptionsDialog dialog;

    ShareSmsClickListener(PlayerDetailActivity activity, ShareOptionsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only the title and link are sent, joined by CRLF; a null title or link becomes the text
        // "null".
        dialog.getShareHelper().shareSms(dialog.createSmsData().setText(activity.shareTitle + "\r\n" + activity.shareLink));
        // Cancelling first keeps at most one record task on the activity.
        if (activity.activityRecordTask != null) {
            activity.activityRecordTask.cancel(true);
            activity.activityRecordTask = null;
        }
        activity.activityRecordTask = new ActivityRecordTask(activity);
        activity.activityRecordTask.execute();
    }
}
