package vn.galvalix.vtvgo.euro;

/**
 * Tracks the new title as an event on the screen's tracker after a playlist switch.
 */
class TitleToastRunnable implements Runnable {
    final PlaylistListener listener;

    TitleToastRunnable(PlaylistListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        StringBuffer buffer = new StringBuffer(": ").append(listener.activity.vodTitle);
        listener.activity.loader.trackEvent(listener.activity.loader.getScreenName(), buffer.toString());
    }
}
