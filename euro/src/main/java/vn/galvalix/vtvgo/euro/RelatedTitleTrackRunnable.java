package vn.galvalix.vtvgo.euro;

import vn.galvalix.vtvgo.euro.model.VODRelated.service.Result;

/**
 * Tracks an event: the screen name, with ": " followed by the related video title.
 */
class TitleUpdater implements Runnable {
    final PlayerDetailActivity activity;
    final Result result;

    TitleUpdater(PlayerDetailActivity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        StringBuffer buffer = new StringBuffer(": ").append(result.getVodTitle());
        activity.loader.trackEvent(activity.loader.getScreenName(), buffer.toString());
    }
}
