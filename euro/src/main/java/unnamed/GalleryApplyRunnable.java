/*
 * Runs on the main looper after a load-more fetch returns gallery items, and appends them after
 * the adapter's current items.
 */
package unnamed;

import vn.galvalix.vtvgo.euro.model.gallery.services.GalleryModelService;

class GalleryApplyRunnable implements Runnable {
    final GalleryModelService result;
    final GalleryFetchRunnable fetchTask;

    GalleryApplyRunnable(GalleryFetchRunnable fetchTask, GalleryModelService result) {
        this.fetchTask = fetchTask;
        this.result = result;
    }

    @Override
    public void run() {
        fetchTask.listener.fragment.adapter.insertItems(result.getResult(),
                fetchTask.listener.fragment.adapter.getAdapterItemCount());
        // The page advances only after a successful append, so an empty or failed fetch retries
        // the same page next time.
        fetchTask.listener.fragment.page++;
    }
}
