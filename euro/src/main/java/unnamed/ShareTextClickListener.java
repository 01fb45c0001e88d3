package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.utils.PlaybackListener;

class ShareTextClickListener implements View.OnClickListener {
    final PlayerFragment player;
    final ShareOptionsDialog shareHelper;

    ShareTextClickListener(PlayerFragment player, ShareOptionsDialog shareOptionsDialog) {
        this.player = player;
        shareHelper = shareOptionsDialog;
    }

    @Override
    public void onClick(View view) {
        // The body is the description and link joined by CRLF. Null fields become the text "null".
        shareHelper.getShareHelper().share(shareHelper.createEmailData().setBody(player.vodDescription + "\r\n" + player.vodLink).setSubject(player.vodTitle));
        if (player.shareTask != null) {
            player.shareTask.cancel(true);
            player.shareTask = null;
        }
        player.shareTask = new PlaybackListener(player);
        player.shareTask.execute();
    }
}
