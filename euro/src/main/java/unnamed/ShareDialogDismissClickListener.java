package unnamed;

import android.view.View;

/**
 * Dismisses the share dialog and then closes its swipe layout.
 */
class ShareDialogDismissClickListener implements View.OnClickListener{

    ShareOptionsDialog dialog;

    ShareDialogDismissClickListener(ShareOptionsDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, in the same order ShareDialogCallback uses.
        dialog.dismiss();
        // Throws if setSwipeLayout was never called, because swipeLayout stays null.
        dialog.swipeLayout.close(true);
    }
}
