package unnamed;

/**
 * Sends a screen event whose label is ": " plus the video title; any failure is ignored.
 */
class PlaylistDetailTitleTrackRunnable implements Runnable {
  final PlaylistPlayClickListener owner;

  PlaylistDetailTitleTrackRunnable(final PlaylistPlayClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    try {
      // For a title "News" the label is ": News"; a null title is appended as "null", giving ":
      // null".
      final StringBuffer buffer = new StringBuffer(": ");
      buffer.append(owner.result.getVodTitle());
      owner.adapter.tracker.trackScreen(owner.adapter.tracker.getScreenName(), buffer.toString());
    } catch (final Exception ignored) {}
  }
}
