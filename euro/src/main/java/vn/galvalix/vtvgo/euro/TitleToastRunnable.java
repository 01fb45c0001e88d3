package vn.galvalix.vtvgo.euro;

/**
 * Shows the new title through the loader after a playlist switch.
 */
class TitleToastRunnable implements Runnable {
    final PlaylistListener listener;

    TitleToastRunnable(PlaylistListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        StringBuffer buffer = new StringBuffer(": ").append(listener.activity.vodTitle);
        listener.activity.loader.a(listener.activity.loader.d(), buffer.toString());
    }
}
