/*
 * Shows the activity's error dialog with a ReloadCallback, so confirming the dialog reloads the
 * stream.
 */
package vn.galvalix.vtvgo.euro;

class ReloadRunnable implements Runnable {
    final PlaylistSwitchWaiter waiter;

    ReloadRunnable(PlaylistSwitchWaiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public void run() {
        waiter.listener.activity.showErrorDialog(new ReloadCallback(this));
    }
}
