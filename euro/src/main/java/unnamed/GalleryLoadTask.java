/*
 * Loads the first page of a channel's gallery for GalleryFragment, with the fragment's loadId
 * passed to AbstractResultTask. showProgress shows the spinner, resets page to 1 and interrupts
 * auto-play. loadResult then waits one second only for the first load, and requests the page
 * through GalleryService.
 */
package unnamed;

import android.os.SystemClock;

import vn.galvalix.vtvgo.euro.http.GalleryService;
import vn.galvalix.vtvgo.euro.model.gallery.param.GalleryParamModel;
import vn.galvalix.vtvgo.euro.model.gallery.services.GalleryModelService;
import vn.galvalix.vtvgo.euro.utils.AbstractResultTask;

class GalleryLoadTask extends AbstractResultTask<GalleryModelService> {
    /**
     * True for the load started by setupRecyclerView and false for a pull-to-refresh.
     */
    private final boolean delayFirstLoad;

    final GalleryFragment fragment;

    GalleryLoadTask(GalleryFragment fragment, long id, boolean delayFirstLoad) {
        super(id);
        this.fragment = fragment;
        this.delayFirstLoad = delayFirstLoad;
    }

    @Override
    public GalleryModelService loadResult(Void[] params) {
        return fetchGallery(params);
    }

    @Override
    public void showProgress() {
        fragment.recyclerView.setRefreshing(true);
        // Resetting here makes each refresh request page 1 again, and onAsyncTaskResult then
        // raises page to 2.
        fragment.page = 1;
        if (fragment.scrollThread != null)
            if (!fragment.scrollThread.isInterrupted())
                fragment.scrollThread.interrupt();
    }

    public GalleryModelService fetchGallery(Void... params) {
        try {
            if (delayFirstLoad) {
                SystemClock.sleep(1000);
            }
            return GalleryService.getInstance(fragment.activity)
                    .getGallery(new GalleryParamModel(fragment.chanelId, fragment.page));
        } catch (Exception e) {
            return null;
        }
    }
}
