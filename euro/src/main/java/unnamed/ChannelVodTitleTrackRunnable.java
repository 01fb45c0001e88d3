/*
 * Runs on the thread a poster tap starts. It sends one screen hit to the adapter's tracker, using
 * the tracker's current screen name and labelled ": " plus the tapped video's title, and it
 * swallows any exception.
 */
package unnamed;

class ChannelVodTitleTrackRunnable implements Runnable {

  final ChannelPlayClickListener owner;

  ChannelVodTitleTrackRunnable(final ChannelPlayClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    try {
      final StringBuffer buffer = new StringBuffer(": ");
      buffer.append(owner.result.getVodTitle());
      owner.adapter.tracker.trackScreen(owner.adapter.tracker.getScreenName(), buffer.toString());
    } catch (final Exception ignored) { }
  }
}
