/*
 * Starts a fresh OtherAppLoadTask for the listener's fragment, with no progress bar, so only the
 * refresh spinner shows.
 */
package vn.galvalix.vtvgo.euro.view;

class DelayedLoadRunnable implements Runnable {
    final DelayedRefreshListener listener;

    DelayedLoadRunnable(DelayedRefreshListener delayedRefreshListener) {
        this.listener = delayedRefreshListener;
    }

    @Override
    public void run() {
        new OtherAppLoadTask(this.listener.fragment, null).execute();
    }
}
