/*
 * Loads a playlist's detail page for DetailGalleryActivity. showProgress prepares the screen: it
 * shows the progress bar if one exists, starts the refresh spinner, resets pageNumber to 1 and
 * interrupts displayThread if it is not already flagged. loadResult goes through fetchDetail,
 * which can pause a second and then requests page pageNumber of the activity's playlistId. Any
 * exception there yields null.
 */
package vn.galvalix.vtvgo.euro.view;

import android.os.SystemClock;
import android.view.View;

import vn.galvalix.vtvgo.euro.http.VODPlaylistDetailService;
import vn.galvalix.vtvgo.euro.model.vodplaylistdetail.param.VODPlaylistDetailParam;
import vn.galvalix.vtvgo.euro.model.vodplaylistdetail.services.VODPlaylistDetailModelService;
import vn.galvalix.vtvgo.euro.utils.AbstractResultTask;

class VodPlaylistDetailTask extends AbstractResultTask {
    final DetailGalleryActivity activity;
    final boolean delayed;

    /**
     * requestKey goes to the superclass, which handles delivery of the result.
     */
    VodPlaylistDetailTask(DetailGalleryActivity activity, long requestKey, boolean delayed) {
        super(requestKey);
        this.activity = activity;
        this.delayed = delayed;
    }

    @Override
    public void showProgress() {
        if (this.activity.progressBar != null) {
            this.activity.progressBar.setVisibility(View.VISIBLE);
        }
        this.activity.recyclerView.setRefreshing(true);
        // When showProgress runs before fetchDetail, this makes the fetch ask for page 1.
        this.activity.pageNumber = 1;
        // Skips the interrupt call for a thread whose flag is already set.
        if (this.activity.displayThread != null && !this.activity.displayThread.isInterrupted()) {
            this.activity.displayThread.interrupt();
        }
    }

    @Override
    public Object loadResult(Void... params) {
        return fetchDetail(params);
    }

    public VODPlaylistDetailModelService fetchDetail(Void... params) {
        try {
            if (this.delayed) {
                // The one-second pause applies only when delayed is true.
                SystemClock.sleep(1000L);
            }
            return VODPlaylistDetailService.getInstance(this.activity).getPlaylistDetail(new VODPlaylistDetailParam(this.activity.playlistId, this.activity.pageNumber));
        } catch (Exception e) {
            return null;
        }
    }
}
