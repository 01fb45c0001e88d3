/*
 * Runs on the main looper once a load-more fetch has a non-empty VOD list, and appends those VODs
 * after the adapter's current items.
 */
package unnamed;

import vn.galvalix.vtvgo.euro.model.detailchanel.services.DetailChanelModelService;

class ChannelDetailApplyRunnable implements Runnable {
    final DetailChanelModelService detailChanelModelService;
    final ChannelDetailFetchRunnable fetchTask;

    ChannelDetailApplyRunnable(ChannelDetailFetchRunnable fetchTask, DetailChanelModelService detailChanelModelService) {
        this.fetchTask = fetchTask;
        this.detailChanelModelService = detailChanelModelService;
    }

    @Override
    public void run() {
        fetchTask.listener.fragment.adapter.addVods(detailChanelModelService.getResult().getVod(),
                fetchTask.listener.fragment.adapter.getAdapterItemCount());
        // The page moves on only here, after a successful append, so an empty or failed fetch
        // leaves the next load-more asking for the same page.
        fetchTask.listener.fragment.page++;
    }
}
