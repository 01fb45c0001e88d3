/*
 * Shares the current live item by email from the share options dialog. It logs an analytics event
 * and sends shareTitle as the subject, with shareDescription and shareLink joined by CRLF as the
 * body. It then replaces the activity record task and dismisses the dialog.
 */
package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.utils.ActivityRecordTask;

class LiveEmailShareClickListener implements View.OnClickListener {

    final LivePlayerFragment fragment;
    final ShareOptionsDialog dialog;

    LiveEmailShareClickListener(LivePlayerFragment fragment, ShareOptionsDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.analyticsTracker.trackEvent(fragment.getString(R.string.app_content_share_title_2), fragment.shareTitle);

        // Body example: description "Final" and link "u" give the body "Final\r\nu".
        dialog.getShareHelper().shareEmail(dialog.createEmailData().setSubject(fragment.shareTitle).setText(fragment.shareDescription + "\r\n" + fragment.shareLink));

        // Only one activity record task is kept: the old one is cancelled first.
        if (fragment.activityRecordTask != null) {
            fragment.activityRecordTask.cancel(true);
            fragment.activityRecordTask = null;
        }
        fragment.activityRecordTask = new ActivityRecordTask(fragment);
        fragment.activityRecordTask.execute();

        dialog.dismiss();
    }
}
