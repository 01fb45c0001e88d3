/*
 * Sends a screen-view event tagged with the video title; the play click runs it on a thread of its
 * own.
 */
package unnamed;

class GalleryTitleTrackRunnable implements Runnable {

    final VodPlayClickListener clickListener;

    GalleryTitleTrackRunnable(VodPlayClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        // Any tracking failure is swallowed here, so it ends the thread quietly.
        try {
            String screenData;
            screenData = new StringBuffer(": ").append(this.clickListener.vod.getVodTitle()).toString();
            this.clickListener.adapter.tracker.trackScreen(this.clickListener.adapter.tracker.getScreenName(), screenData);
        } catch (Exception ignored) {
        }
    }
}
