/*
 * Shares the current video by email and then records the share. The body is the description and
 * link separated by CRLF, and the subject is the title. The record goes through a new
 * ActivityRecordTask that reports back to the player fragment.
 */
package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.utils.ActivityRecordTask;

class PlayerEmailShareClickListener implements View.OnClickListener {
    final PlayerFragment player;
    final ShareOptionsDialog shareOptionsDialog;

    PlayerEmailShareClickListener(PlayerFragment player, ShareOptionsDialog shareOptionsDialog) {
        this.player = player;
        this.shareOptionsDialog = shareOptionsDialog;
    }

    @Override
    public void onClick(View view) {
        // The vod fields are filled by onResultsLoaded; until then they are null and Java
        // concatenation writes the text "null" into the body.
        shareOptionsDialog.getShareHelper().shareEmail(shareOptionsDialog.createEmailData().setText(player.vodDescription + "\r\n" + player.vodLink).setSubject(player.vodTitle));
        // At most one record task is kept: a running one is cancelled with interruption before it
        // is replaced.
        if (player.activityRecordTask != null) {
            player.activityRecordTask.cancel(true);
            player.activityRecordTask = null;
        }
        // The fragment is the task's callback, so getActivityRecord sends its current actionType,
        // objectType and objectId.
        player.activityRecordTask = new ActivityRecordTask(player);
        player.activityRecordTask.execute();
    }
}
