package unnamed;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final PlayerFragment player;
    final MessageConfirmListener callback;

    DialogDismissListener(PlayerFragment player, MessageConfirmListener callback) {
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
