/*
 * First-page loader for MyGalleryFragment, tagged with the fragment's task id through the
 * superclass. showProgress starts the spinner and resets paging. loadItems then fetches page
 * pageNumber from MyGalleryService, with an optional one-second pause first.
 */
package vn.galvalix.vtvgo.euro.view;

import android.os.SystemClock;

import java.util.List;

import vn.galvalix.vtvgo.euro.http.MyGalleryService;
import vn.galvalix.vtvgo.euro.model.mygallery.param.MyGalleryParamModel;
import vn.galvalix.vtvgo.euro.model.mygallery.services.Result;
import vn.galvalix.vtvgo.euro.utils.AbstractListTask;

class MyGalleryLoadTask extends AbstractListTask<Result> {
    final MyGalleryFragment fragment;
    final boolean delayed;

    MyGalleryLoadTask(MyGalleryFragment myGalleryFragment, long taskId, boolean delayed) {
        super(taskId);
        this.fragment = myGalleryFragment;
        this.delayed = delayed;
    }

    @Override
    public void showProgress() {
        this.fragment.recyclerView.setRefreshing(true);
        // Resetting here makes loadItems ask for page 1 when it runs after showProgress.
        this.fragment.pageNumber = 1;
    }

    @Override
    public List<Result> loadItems(Void... params) {
        try {
            if (this.delayed) {
                // The pause applies only when delayed is true, which is the swipe-to-refresh path.
                SystemClock.sleep(1000L);
            }
            return MyGalleryService.getInstance(this.fragment.activity).getMyGallery(new MyGalleryParamModel(3, this.fragment.pageNumber));
        } catch (Exception e) {
            // Any failure is returned as a null list.
            return null;
        }
    }
}
