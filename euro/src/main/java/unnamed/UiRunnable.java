package unnamed;

/**
 * Runs on the UI thread and shows the retry dialog with a confirm callback.
 */
class UiRunnable implements Runnable {

    final SleepRetryRunnable retry;

    UiRunnable(SleepRetryRunnable fr) {
        this.retry = fr;
    }

    @Override
    public void run() {
        this.retry.listener.fragment.showDialog(new PlayerCallback(this));
    }
}
