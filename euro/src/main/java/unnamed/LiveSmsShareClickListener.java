/*
 * Shares the current live item by SMS from the share options dialog. It logs an analytics event,
 * sends shareTitle and shareLink joined by CRLF as the text, replaces the activity record task and
 * dismisses the dialog.
 */
package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.utils.ActivityRecordTask;

class LiveSmsShareClickListener implements View.OnClickListener {

    final LivePlayerFragment fragment;
    final ShareOptionsDialog dialog;

    LiveSmsShareClickListener(LivePlayerFragment fragment, ShareOptionsDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.analyticsTracker.trackEvent(fragment.getString(R.string.app_content_share_title_1), fragment.shareTitle);

        // Example: title "Goal" and link "u" give the text "Goal\r\nu".
        dialog.getShareHelper().shareSms(dialog.createSmsData().setText(fragment.shareTitle + "\r\n" + fragment.shareLink));
        if (fragment.activityRecordTask != null) {
            fragment.activityRecordTask.cancel(true);
            fragment.activityRecordTask = null;
        }
        fragment.activityRecordTask = new ActivityRecordTask(fragment);
        fragment.activityRecordTask.execute();

        dialog.dismiss();
    }
}
