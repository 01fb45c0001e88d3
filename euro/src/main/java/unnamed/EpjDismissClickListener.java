/*
 * Background tap on EpjMarkDialog: like cancel, it dismisses the dialog and closes the swiped row,
 * with no callback.
 */
package unnamed;

import android.view.View;

class EpjDismissClickListener implements View.OnClickListener {

    final EpjMarkDialog dialog;

    EpjDismissClickListener(EpjMarkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.swipeLayout.close(true);
    }
}
