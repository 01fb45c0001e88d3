/*
 * Confirm button of EpjMarkDialog. It dismisses the dialog, closes the row and hands the model to
 * the callback. Only then does it start the server mark update, so the callback runs whatever the
 * server later answers.
 */
package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.utils.MarkUpdateTask;

class EpjConfirmClickListener implements View.OnClickListener {

    final EpjMarkDialog dialog;

    EpjConfirmClickListener(EpjMarkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.swipeLayout.close(true);
        dialog.callback.onEpjSelected(dialog.epjModel);
        // A pending update from an earlier confirm is cancelled, so each dialog keeps at most one
        // task in its markTask field.
        if (dialog.markTask != null) {
            dialog.markTask.cancel(true);
            dialog.markTask = null;
        }
        dialog.markTask = new MarkUpdateTask(dialog);
        dialog.markTask.execute();
    }
}
