/*
 * Runs one second after a refresh. It stops the refresh spinner, then reloads related videos for
 * the activity's current vodId and vodType.
 */
package vn.galvalix.vtvgo.euro;

class PlayerRefreshRunnable implements Runnable {
    final PlayerRefreshListener listener;

    PlayerRefreshRunnable(PlayerRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.recyclerView.setRefreshing(false);
        listener.activity.loadRelatedVods(listener.activity.vodId, listener.activity.vodType);
    }
}
