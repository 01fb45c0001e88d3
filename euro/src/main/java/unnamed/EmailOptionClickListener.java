package unnamed;

import android.view.View;

/**
 * Passes the option_2 (e-mail) tap on to the listener, if one is set.
 */
class EmailOptionClickListener implements View.OnClickListener{

    /**
     * Read on every tap, so a listener set after construction still gets the tap.
     */
    ShareOptionsDialog dialog;

    EmailOptionClickListener(ShareOptionsDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap does nothing.
        if(dialog.listener != null){
            dialog.listener.onEmailSelected();
        }
    }
}
