/*
 * Runs on the main thread after a load-more that returned items. It appends them at the end of the
 * fragment's adapter and advances the fragment's page, so the next load-more asks for the
 * following page.
 */
package vn.galvalix.vtvgo.euro.view;

import java.util.List;

import vn.galvalix.vtvgo.euro.model.vod.services.Result;

class VideoLibraryAppendRunnable implements Runnable {
    
    final VideoLibraryLoadMoreRunnable loader;
    final List<Result> items;
    
    VideoLibraryAppendRunnable(VideoLibraryLoadMoreRunnable runnable, List<Result> items) {
        loader = runnable;
        this.items = items;
    }

    @Override
    public void run() {
        loader.listener.owner.adapter.insertResults(items, loader.listener.owner.adapter.getAdapterItemCount());
        loader.listener.owner.page++;
    }    
}
