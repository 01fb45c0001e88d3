/*
 * Runs on the main thread after a detail load-more succeeds, adding the fetched page's rows to the
 * gallery adapter and moving the activity's page counter on.
 */
package vn.galvalix.vtvgo.euro.view;

import vn.galvalix.vtvgo.euro.model.vodplaylistdetail.services.VODPlaylistDetailModelService;

class DetailAppendRunnable implements Runnable {
    final DetailLoadMoreRunnable runnable;
    final VODPlaylistDetailModelService service;

    DetailAppendRunnable(DetailLoadMoreRunnable detailLoadMoreRunnable, VODPlaylistDetailModelService vodPlaylistDetailModelService) {
        this.runnable = detailLoadMoreRunnable;
        this.service = vodPlaylistDetailModelService;
    }

    @Override
    public void run() {
        // Inserts after the last row, so new rows follow the existing ones.
        this.runnable.listener.activity.adapter.insertResults(this.service.getResult(), this.runnable.listener.activity.adapter.getAdapterItemCount());
        // Incremented only after the insert, so the next load-more asks for the following page; an
        // empty or failed load never reaches here and leaves the counter as it was.
        this.runnable.listener.activity.pageNumber++;
    }
}
