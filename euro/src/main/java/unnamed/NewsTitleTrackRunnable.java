/*
 * Sends a screen-tracking event labelled with the tapped item's title after ": ". Any error is
 * swallowed, so the background thread ends quietly.
 */
package unnamed;

class NewsTitleTrackRunnable implements Runnable {
        final NewsPlayClickListener parent;

        NewsTitleTrackRunnable(NewsPlayClickListener parent) {
            this.parent = parent;
        }

        @Override
        public void run() {
            try {
                String title = new StringBuffer(": ").append(parent.result.getVodTitle()).toString();
                parent.adapter.tracker.trackScreen(parent.adapter.tracker.getScreenName(), title);
            } catch (Exception e) {

            }
        }
    }
