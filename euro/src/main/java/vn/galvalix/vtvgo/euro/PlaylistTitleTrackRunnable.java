package vn.galvalix.vtvgo.euro;

/**
 * Tracks the new title as an event on the screen's tracker after a playlist switch.
 */
class PlaylistTitleTrackRunnable implements Runnable {
    final PlaylistListener listener;

    PlaylistTitleTrackRunnable(PlaylistListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // vodTitle is read when the thread runs, not when it is created, so a later switch changes
        // what is sent.
        StringBuffer buffer = new StringBuffer(": ").append(listener.activity.vodTitle);
        listener.activity.analyticsTracker.trackEvent(listener.activity.analyticsTracker.getScreenName(), buffer.toString());
    }
}
