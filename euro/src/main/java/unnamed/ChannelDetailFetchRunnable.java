/*
 * Runs on a TaskThread that ChannelDetailLoadMoreListener starts. It waits one second, then asks
 * DetailChanelService for the fragment's current page of the channel, using the fragment's sort
 * order, and routes the outcome. A non-empty VOD list goes through the main-looper handler to
 * ChannelDetailApplyRunnable after 100 ms. An unusable result goes to ChannelDetailEmptyRunnable
 * and an exception goes to ChannelDetailErrorRunnable, both through runOnUiThread. The channel id,
 * sort order and page are read from this worker thread, while the page is only changed on the UI
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import vn.galvalix.vtvgo.euro.http.DetailChanelService;
import vn.galvalix.vtvgo.euro.model.detailchanel.param.DetailChanelParamModel;
import vn.galvalix.vtvgo.euro.model.detailchanel.services.DetailChanelModelService;

class ChannelDetailFetchRunnable implements Runnable {

    final ChannelDetailLoadMoreListener listener;

    /**
     * Bound to the main looper by the listener, so the apply step touches the adapter on the UI
     * thread.
     */
    final Handler handler;
    /**
     * The last visible position from the load-more callback; it is used to reposition the list on
     * failure.
     */
    final int lastVisiblePosition;

    ChannelDetailFetchRunnable(ChannelDetailLoadMoreListener listener, Handler handler, int lastVisiblePosition) {

        this.listener = listener;
        this.handler = handler;
        this.lastVisiblePosition = lastVisiblePosition;
    }

    @Override
    public void run() {
        try {
            // SystemClock.sleep does not end early on interrupt; it keeps the interrupt flag set,
            // so the check after the fetch still sees it.
            SystemClock.sleep(1000);
            DetailChanelModelService detailChanelModelService = DetailChanelService
                    .getInstance(listener.fragment.activity)
                    .getDetailChanel(new DetailChanelParamModel
                            (listener.fragment.channelId,
                                    listener.fragment.sortBy, listener.fragment.page));
            // A load-more that replaced this one while it waited or fetched asks for the same page,
            // so this one's result is dropped.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            // The result and channel must be present and the VOD list non-empty; a null VOD list
            // throws here and takes the error path.
            if (detailChanelModelService != null
                    && detailChanelModelService.getResult() != null
                    && detailChanelModelService.getResult().getChanel() != null
                    && detailChanelModelService.getResult().getVod().size() > 0) {
                handler.postDelayed(new ChannelDetailApplyRunnable(this, detailChanelModelService), 100);
            } else {
                listener.fragment.activity.runOnUiThread(new ChannelDetailEmptyRunnable(this));
            }
        } catch (Exception e) {
            listener.fragment.activity.runOnUiThread(new ChannelDetailErrorRunnable(this, e));
        }
    }
}
