/*
 * Click handler for the message dialog's continue button.
 */
package unnamed;

import android.view.View;

class MessageConfirmClickListener implements View.OnClickListener{

    final MessageDialog dialog;

    MessageConfirmClickListener(MessageDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Any exception from the listener, including a missing listener, is swallowed, so the
        // dialog is still dismissed below.
        try {
            dialog.listener.onConfirm();
        }catch (Exception e){
            // NOP
        }
        dialog.dismiss();
    }
}
