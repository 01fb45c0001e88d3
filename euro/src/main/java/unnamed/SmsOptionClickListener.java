package unnamed;

import android.view.View;

/**
 * Passes the option_1 (SMS) tap on to the listener, if one is set.
 */
class SmsOptionClickListener implements View.OnClickListener{

    /**
     * The listener is read at tap time, so one set after this object was built still receives the
     * tap.
     */
    ShareOptionsDialog dialog;

    SmsOptionClickListener(ShareOptionsDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap does nothing.
        if(dialog.listener != null){
            dialog.listener.onSmsSelected();
        }
    }
}
