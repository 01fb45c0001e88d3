/*
 * When the user confirms the error dialog, loads the stream for the same vodId again from the
 * first URL, with firstLoad set to true.
 */
package vn.galvalix.vtvgo.euro;

import unnamed.MessageConfirmListener;

class ReloadCallback implements MessageConfirmListener {
    final ReloadRunnable runnable;

    ReloadCallback(ReloadRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onConfirm() {
    	runnable.waiter.listener.activity.urlIndex = 0;
    	runnable.waiter.listener.activity.firstLoad = true;
        runnable.waiter.listener.activity.loadStream(runnable.waiter.listener.activity.vodId);
    }
}
