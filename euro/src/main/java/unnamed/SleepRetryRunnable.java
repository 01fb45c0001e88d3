package unnamed;

/**
 * Waits retryDelayMs, then shows a dialog only if no loading began in the meantime.
 */
class SleepRetryRunnable implements Runnable {

    final PlayerEventListener listener;

    SleepRetryRunnable(PlayerEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Cleared first so that a set to true during the sleep cancels the dialog.
        this.listener.fragment.loadingInProgress = false;
        try {
            Thread.sleep(this.listener.fragment.retryDelayMs);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (!this.listener.fragment.loadingInProgress) {
            // The dialog is built on the UI thread, because this runs on a background thread.
            this.listener.fragment.activity.runOnUiThread(new PlayerRetryDialogRunnable(this));
        }
    }
}
