/*
 * Shares the current video by SMS and then records the share. The message is the title and link
 * separated by CRLF, and a new ActivityRecordTask on the player fragment records the share.
 */
package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.utils.ActivityRecordTask;

class PlayerSmsShareClickListener implements View.OnClickListener {
    final PlayerFragment player;
    final ShareOptionsDialog shareOptionsDialog;

    PlayerSmsShareClickListener(PlayerFragment player, ShareOptionsDialog shareOptionsDialog) {
        this.player = player;
        this.shareOptionsDialog = shareOptionsDialog;
    }

    @Override
    public void onClick(View view) {
        // Before onResultsLoaded has run, both fields are null and the message reads "null" on
        // each line.
        shareOptionsDialog.getShareHelper().shareSms(shareOptionsDialog.createSmsData().setText(player.vodTitle + "\r\n" + player.vodLink));
        // The previous record task, if any, is cancelled with interruption so only the newest one
        // stays referenced.
        if (player.activityRecordTask != null) {
            player.activityRecordTask.cancel(true);
            player.activityRecordTask = null;
        }
        player.activityRecordTask = new ActivityRecordTask(player);
        player.activityRecordTask.execute();
    }
}
