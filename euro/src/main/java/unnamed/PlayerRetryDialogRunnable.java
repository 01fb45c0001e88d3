package unnamed;

/**
 * Runs on the UI thread and shows the retry dialog with a confirm callback.
 */
class PlayerRetryDialogRunnable implements Runnable {

    final SleepRetryRunnable retry;

    PlayerRetryDialogRunnable(SleepRetryRunnable retry) {
        this.retry = retry;
    }

    @Override
    public void run() {
        // A new confirm listener is built on each run and holds this runnable to reach the
        // fragment.
        this.retry.listener.fragment.showDialog(new PlayerRetryConfirmListener(this));
    }
}
