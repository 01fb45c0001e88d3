package unnamed;

import android.view.View;

/**
 * Passes the option_3 (link) tap on to the listener, if one is set.
 */
class LinkOptionClickListener implements View.OnClickListener{

    ShareOptionsDialog dialog;

    LinkOptionClickListener(ShareOptionsDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap does nothing.
        if(dialog.listener != null){
            // This only reports the choice; the dialog is not dismissed here.
            dialog.listener.onLinkSelected();
        }
    }
}
