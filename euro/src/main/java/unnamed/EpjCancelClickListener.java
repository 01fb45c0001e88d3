/*
 * Cancel button of EpjMarkDialog: it dismisses the dialog and closes the swiped row, with no
 * callback and no server call.
 */
package unnamed;

import android.view.View;

class EpjCancelClickListener implements View.OnClickListener {

    final EpjMarkDialog dialog;

    EpjCancelClickListener(EpjMarkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.swipeLayout.close(true);
    }
}
