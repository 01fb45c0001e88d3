/*
 * Shares the current live item as a link from the share options dialog, using shareImage,
 * shareTitle, shareDescription and shareLink. It logs an analytics event first, then restarts the
 * activity record task and dismisses the dialog.
 */
package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.utils.ActivityRecordTask;

class LiveLinkShareClickListener implements View.OnClickListener {

    final LivePlayerFragment fragment;
    final ShareOptionsDialog dialog;

    LiveLinkShareClickListener(LivePlayerFragment fragment, ShareOptionsDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.analyticsTracker.trackEvent(fragment.getString(R.string.app_content_share_title_3), fragment.shareTitle);

        dialog.getShareHelper().shareLink(dialog.createLinkData().setImageUrl(fragment.shareImage).setTitle(fragment.shareTitle).setDescription(fragment.shareDescription).setContentUrl(fragment.shareLink));
        // Any running record task is cancelled and dropped before the new one starts, so the
        // fragment refers only to the newest one.
        if (fragment.activityRecordTask != null) {
            fragment.activityRecordTask.cancel(true);
            fragment.activityRecordTask = null;
        }
        fragment.activityRecordTask = new ActivityRecordTask(fragment);
        fragment.activityRecordTask.execute();

        dialog.dismiss();
    }

}
