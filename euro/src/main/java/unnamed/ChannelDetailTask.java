/*
 * Loads one page of a channel's VOD list for ChannelDetailFragment in the background. showProgress
 * turns on the refreshing state, resets the fragment's page to 1 and interrupts its auto-play
 * thread. loadResult then may sleep one second and calls DetailChanelService with the fragment's
 * channelId, sortBy and page, returning null on any exception. The request key goes to
 * AbstractResultTask, and the fragment compares it with the result's request id.
 */
package unnamed;

import android.os.SystemClock;

import vn.galvalix.vtvgo.euro.http.DetailChanelService;
import vn.galvalix.vtvgo.euro.model.detailchanel.param.DetailChanelParamModel;
import vn.galvalix.vtvgo.euro.model.detailchanel.services.DetailChanelModelService;
import vn.galvalix.vtvgo.euro.utils.AbstractResultTask;

class ChannelDetailTask extends AbstractResultTask<DetailChanelModelService> {
    final ChannelDetailFragment fragment;
    final boolean showDelay;

    ChannelDetailTask(ChannelDetailFragment fragment, long requestKey, boolean showDelay) {
        super(requestKey);
        this.fragment = fragment;
        this.showDelay = showDelay;
    }

    @Override
    public DetailChanelModelService loadResult(Void[] args) {
        return fetchChannelDetail(args);
    }

    @Override
    public void showProgress() {
        this.fragment.recyclerView.setRefreshing(true);
        // Every load started through this task asks for page 1, whatever page the fragment had
        // reached.
        this.fragment.page = 1;
        if (this.fragment.refreshThread != null &&
                !this.fragment.refreshThread.isInterrupted()) {
            this.fragment.refreshThread.interrupt();
        }
    }

    public DetailChanelModelService fetchChannelDetail(Void[] args) {
        DetailChanelModelService result = null;
        try {
            if (showDelay) {
                SystemClock.sleep(1000L);
            }
            result = DetailChanelService.getInstance(this.fragment.activity)
                    .getDetailChanel(new DetailChanelParamModel(this.fragment.channelId,
                            this.fragment.sortBy, this.fragment.page));
        } catch (Exception e) {
        }
        return result;
    }
}
