/*
 * Loads the first page of the video library. Before running, it shows the refresh indicator,
 * resets the fragment's page to 1 and interrupts a live scroll thread. It then fetches that page
 * in the background, after a one-second wait when delayFirst is set.
 */
package vn.galvalix.vtvgo.euro.view;

import android.os.SystemClock;

import java.util.List;

import vn.galvalix.vtvgo.euro.http.VodService;
import vn.galvalix.vtvgo.euro.model.vod.param.VodParamModel;
import vn.galvalix.vtvgo.euro.model.vod.services.Result;
import vn.galvalix.vtvgo.euro.utils.AbstractListTask;

class VodLoadTask extends AbstractListTask<Result> {

    final VideoLibraryFragment owner;
    final boolean delayFirst;
    
    VodLoadTask(VideoLibraryFragment owner, long requestId, boolean delayFirst) {
        super(requestId);
        this.owner = owner;
        this.delayFirst = delayFirst;
    }

    @Override
    public void showProgress() {
        owner.recyclerView.setRefreshing(true);
        owner.page = 1;
        if(owner.scrollThread != null && ! owner.scrollThread.isInterrupted())
        {
            owner.scrollThread.interrupt();
        }
    }

    @Override
    public List<Result> loadItems(Void... p) {
        try {
            if(delayFirst) SystemClock.sleep(1000);
            VodService vodService = VodService.getInstance(owner.activity);
            // Reads the page that showProgress set to 1 on the main thread before this background
            // step began.
            VodParamModel param = new VodParamModel(owner.page);
            return vodService.getHomepage(param);
        }
        catch (Exception e) {

        }

        return null;
    }

}
