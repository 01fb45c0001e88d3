package unnamed;

/**
 * Called when the user confirms a message dialog.
 */
public interface MessageConfirmListener {
    /**
     * Stored by MessageDialog.setListener; the dialog itself cannot be cancelled.
     */
    void onConfirm();
}
