package vn.galvalix.vtvgo.euro;

import vn.galvalix.vtvgo.euro.model.VODRelated.service.Result;

/**
 * Tracks an event: the screen name, with ": " followed by the related video title.
 */
class RelatedTitleTrackRunnable implements Runnable {
    final PlayerDetailActivity activity;
    final Result result;

    RelatedTitleTrackRunnable(PlayerDetailActivity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        // The title comes from the Result given at creation, so later changes to vodTitle do not
        // affect it.
        StringBuffer buffer = new StringBuffer(": ").append(result.getVodTitle());
        activity.analyticsTracker.trackEvent(activity.analyticsTracker.getScreenName(), buffer.toString());
    }
}
