/*
 * Handles the cancel button: it closes the swiped row in mark mode or stores "false" for the audio
 * setting, then dismisses in both cases.
 */
package unnamed;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final AddToLibraryDialog dialog;

    CancelClickListener(AddToLibraryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!dialog.audioSelected) {
            dialog.swipeLayout.close(true);
        } else {
            // The flag is reset so the next show of the shared dialog starts in mark mode.
            dialog.audioSelected = false;
            AppPreferences.getInstance(AddToLibraryDialog.ownerActivity).putPreference("false", "SETTING_AUDIO");
        }

        dialog.dismiss();
    }
}
