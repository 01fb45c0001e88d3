/*
 * Shares the current video as a link carrying its image, description and title, then records the
 * share with a new ActivityRecordTask on the player fragment. It reads the same vod fields that
 * onResultsLoaded fills.
 */
package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.utils.ActivityRecordTask;

class PlayerFacebookShareClickListener implements View.OnClickListener {
    final PlayerFragment player;
    final ShareOptionsDialog shareOptionsDialog;

    PlayerFacebookShareClickListener(PlayerFragment player, ShareOptionsDialog shareOptionsDialog) {
        this.player = player;
        this.shareOptionsDialog = shareOptionsDialog;
    }

    @Override
    public void onClick(View view) {
        // Each vod field is passed as it stands; before share info loads they are all null.
        shareOptionsDialog.getShareHelper().shareLink(shareOptionsDialog.createLinkData().setImageUrl(player.vodImage).setDescription(player.vodDescription).setTitle(player.vodTitle).setContentUrl(player.vodLink));
        // Cancelling first keeps a single live record task, so quick repeated taps do not run
        // overlapping requests from this fragment.
        if (player.activityRecordTask != null) {
            player.activityRecordTask.cancel(true);
            player.activityRecordTask = null;
        }
        player.activityRecordTask = new ActivityRecordTask(player);
        // The fragment serves as the task's callback: getActivityRecord builds the request and
        // onActivityRecordResult handles its result.
        player.activityRecordTask.execute();
    }
}
