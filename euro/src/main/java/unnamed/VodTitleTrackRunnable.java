/*
 * Runs on a background thread to report a screen view to the AnalyticsTracker, using the tracker's
 * screen name and the vod title with a colon prefix; any exception is dropped.
 */
package unnamed;

class VodTitleTrackRunnable implements Runnable
{
  final VodClickListener clickHandler;

  VodTitleTrackRunnable(VodClickListener clickHandler)
  {
    this.clickHandler = clickHandler;
  }

  public void run()
  {
    try
    {
      String str = new StringBuffer(": ").append(this.clickHandler.vod.getVodTitle()).toString();
      this.clickHandler.adapter.tracker.trackScreen(
          this.clickHandler.adapter.tracker.getScreenName(), str);
    }
    catch (Exception localException)
    {
    }
  }
}
