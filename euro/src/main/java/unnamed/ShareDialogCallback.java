/*
 * Answers the three choices of ShareOptionsDialog for LivePlayerFragment, and every method runs
 * the same steps in the same order. SMS sends shareTitle and shareLink. Email sends
 * shareDescription and shareLink as the body, with shareTitle as the subject. Link shares the
 * image, title, description and content URL. Unlike the LiveSms, LiveEmail and
 * LiveLinkShareClickListener classes, which share the same way, each method here also closes the
 * swipe layout at the end.
 */
package unnamed;

import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.utils.ActivityRecordTask;

/**
 * Handles the choice from the share dialog: logs the event, shares, restarts the activity record
 * task, then closes the dialog and swipe layout.
 */
class ShareDialogCallback implements ShareOptionsListener {

    /**
     * The swipe layout that holds the item; it is closed after every share.
     */
    final SwipeLayout swipeLayout;
    final LivePlayerFragment fragment;
    final ShareOptionsDialog dialog;

    ShareDialogCallback(LivePlayerFragment fragment, ShareOptionsDialog dialog, SwipeLayout swipeLayout) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.swipeLayout = swipeLayout;
    }

    @Override
    public void onSmsSelected() {
        fragment.analyticsTracker.trackEvent(fragment.getString(R.string.app_content_share_title_1), fragment.shareTitle);

        // Text example: title "Match" and link "u" give "Match\r\nu".
        dialog.getShareHelper().shareSms(dialog.createSmsData().setText(fragment.shareTitle + "\r\n" + fragment.shareLink));
        // Any running record task is cancelled and dropped before a new one starts, so the
        // fragment holds only the newest.
        if (fragment.activityRecordTask != null) {
            fragment.activityRecordTask.cancel(true);
            fragment.activityRecordTask = null;
        }
        fragment.activityRecordTask = new ActivityRecordTask(fragment);
        fragment.activityRecordTask.execute();

        dialog.dismiss();
        // Passing true closes the swipe layout smoothly rather than at once.
        swipeLayout.close(true);
    }

    @Override
    public void onLinkSelected() {
        // Each of the three methods logs under its own share title string: 1 for SMS, 3 for link,
        // 2 for email.
        fragment.analyticsTracker.trackEvent(fragment.getString(R.string.app_content_share_title_3), fragment.shareTitle);

        dialog.getShareHelper().shareLink(dialog.createLinkData().setImageUrl(fragment.shareImage).setTitle(fragment.shareTitle).setDescription(fragment.shareDescription).setContentUrl(fragment.shareLink));
        if (fragment.activityRecordTask != null) {
            fragment.activityRecordTask.cancel(true);
            fragment.activityRecordTask = null;
        }
        fragment.activityRecordTask = new ActivityRecordTask(fragment);
        fragment.activityRecordTask.execute();

        dialog.dismiss();
        swipeLayout.close(true);
    }

    @Override
    public void onEmailSelected() {
        fragment.analyticsTracker.trackEvent(fragment.getString(R.string.app_content_share_title_2), fragment.shareTitle);

        // The email body puts shareDescription first and shareLink after a CRLF, while the SMS
        // text uses shareTitle in place of the description.
        dialog.getShareHelper().shareEmail(dialog.createEmailData().setText(fragment.shareDescription + "\r\n" + fragment.shareLink).setSubject(fragment.shareTitle));

        if (fragment.activityRecordTask != null) {
            fragment.activityRecordTask.cancel(true);
            fragment.activityRecordTask = null;
        }
        fragment.activityRecordTask = new ActivityRecordTask(fragment);
        fragment.activityRecordTask.execute();

        dialog.dismiss();
        swipeLayout.close(true);
    }
}
