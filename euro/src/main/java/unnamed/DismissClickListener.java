/*
 * Handles a tap on the dialog's background layout: it acts like cancel but writes no preference in
 * audio mode.
 */
package unnamed;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final AddToLibraryDialog dialog;

    DismissClickListener(AddToLibraryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0) {
        // In mark mode the swiped row is closed; in audio mode only the flag is reset, so the
        // choice is left unsaved.
        if (!dialog.audioSelected) {
            dialog.swipeLayout.close(true);
        } else {
            dialog.audioSelected = false;
        }
        dialog.dismiss();
    }
}
