package vn.galvalix.vtvgo.euro;

import android.app.Dialog;
import android.view.View;

import unnamed.MessageConfirmListener;

/**
 * The retry text of the error dialog: runs the retry, then closes the dialog.
 */
class RetryClickListener implements View.OnClickListener {
    final PlayerDetailActivity activity;
    final MessageConfirmListener listener;
    final Dialog dialog;

    RetryClickListener(PlayerDetailActivity activity, MessageConfirmListener listener, Dialog dialog) {
        this.activity = activity;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        listener.onConfirm();
        dialog.dismiss();
    }
}
