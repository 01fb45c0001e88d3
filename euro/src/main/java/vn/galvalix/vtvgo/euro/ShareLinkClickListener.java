package vn.galvalix.vtvgo.euro;

import android.view.View;

import unnamed.ShareOptionsDialog;
import vn.galvalix.vtvgo.euro.utils.ActivityRecordTask;

/**
 * Shares the video's link with its title, description and image (the share fields the screen loaded). A running record task is cancelled before a new one records the share.
 */
class FavoriteClickListener implements View.OnClickListener {
    final PlayerDetailActivity activity;
    final ShareOptionsDialog dialog;

    FavoriteClickListener(PlayerDetailActivity activity, ShareOptionsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.getShareHelper().shareLink(dialog.createLinkData().setImageUrl(activity.shareImage).setTitle(activity.shareTitle).setDescription(activity.shareDescription).setContentUrl(activity.shareLink));
        if (activity.playbackListener != null) {
            activity.playbackListener.cancel(true);
            activity.playbackListener = null;
        }
        activity.playbackListener = new ActivityRecordTask(activity);
        activity.playbackListener.execute();
    }
}
