/*
 * Runs on a background thread after the last stream URL goes idle. It waits controlTimeoutMs, then
 * shows the reload dialog on the UI thread unless relatedLoading became true during the wait.
 */
package vn.galvalix.vtvgo.euro;

class PlaylistSwitchWaiter implements Runnable {
    final PlaylistListener listener;

    PlaylistSwitchWaiter(PlaylistListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Cleared before sleeping, so only a later change by other code can stop the dialog.
        listener.activity.relatedLoading = false;
        
		try {
            Thread.sleep(listener.activity.controlTimeoutMs);
        } catch (InterruptedException e) {

        }
		
        if (!listener.activity.relatedLoading)
            listener.activity.runOnUiThread(new ReloadRunnable(this));
    }
}
