package unnamed;

import android.view.View;

/**
 * The OK button of the player's notice dialog: runs the confirm callback, then dismisses.
 */
class PlayerDialogConfirmClickListener implements View.OnClickListener {
    final PlayerFragment player;
    final MessageConfirmListener callback;

    PlayerDialogConfirmClickListener(PlayerFragment player, MessageConfirmListener callback) {
        this.player = player;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // The callback runs before the dialog closes. If shareDialog was replaced, the newest one
        // is dismissed.
        callback.onConfirm();
        player.shareDialog.dismiss();
    }
}
