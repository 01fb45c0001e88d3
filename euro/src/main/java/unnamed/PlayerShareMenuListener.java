/*
 * Opening collapses and dims the main menu, shows the share icon, sets actionType 3 and sharing,
 * then starts a FetchResultsTask. Closing shows the controls and restores the icon.
 */
package unnamed;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.custommenu.MenuStateListener;
import vn.galvalix.vtvgo.euro.utils.FetchResultsTask;

/**
 * Open handler for the share menu; it syncs the object details between the fragment and the App
 * before fetching results.
 */
class PlayerShareMenuListener implements MenuStateListener {

    final PlayerFragment fragment;

    PlayerShareMenuListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOpen() {
        fragment.menuMain.collapse();
        fragment.dimControls(fragment.menuMain);
        fragment.menuShare.getmAddButton().setIcon(R.drawable.other_fb_play);
        fragment.actionType = 3;
        fragment.sharing = true;
        // The sync runs in one direction only. With no videoName the fragment takes objectId,
        // objectType and videoName from the App; otherwise the App takes all three from the
        // fragment. Either way, both hold the same object afterwards.
        if (fragment.videoName == null) {
            fragment.objectId = ((App) fragment.activity.getApplication()).objectId;
            fragment.objectType = ((App) fragment.activity.getApplication()).objectType;
            fragment.videoName = ((App) fragment.activity.getApplication()).videoName;
        } else {
            ((App) fragment.activity.getApplication()).objectId = fragment.objectId;
            ((App) fragment.activity.getApplication()).objectType = fragment.objectType;
            ((App) fragment.activity.getApplication()).videoName = fragment.videoName;
        }
        // No reference to this task is kept and none is cancelled, so repeated opens can leave
        // several fetches running.
        new FetchResultsTask(fragment).execute();
    }

    @Override
    public void onClose() {
        fragment.showControls();
        fragment.menuShare.getmAddButton().setIcon(R.drawable.other_fb);
    }
}
