/*
 * Handles the confirm button. In mark mode it removes the holder's row and starts MarkUpdateTask
 * with the dialog as callback. In audio mode it stores "true" for the audio setting. It dismisses
 * in both cases.
 */
package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.utils.MarkUpdateTask;

class ConfirmClickListener implements View.OnClickListener {
    final AddToLibraryDialog dialog;

    ConfirmClickListener(AddToLibraryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!dialog.audioSelected) {
            // A failure while removing the row is swallowed, so the server update still starts; if
            // removal throws, the swipe layout stays open.
            try {
                dialog.adapter.removeItem(dialog.holder.getAdapterPosition());
                dialog.swipeLayout.close(true);
            } catch (Exception ignored) {
            }
            new MarkUpdateTask(dialog).execute();
        } else {
            dialog.audioSelected = false;
            AppPreferences.getInstance(AddToLibraryDialog.ownerActivity).putPreference("true", "SETTING_AUDIO");
        }
        dialog.dismiss();
    }
}
