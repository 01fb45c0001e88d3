package vn.galvalix.vtvgo.euro;

import vn.galvalix.vtvgo.euro.model.VODRelated.service.Result;

/**
 * Shows ": " followed by the related video title through the loader's message slot.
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
        activity.loader.a(activity.loader.d(), buffer.toString());
    }
}
