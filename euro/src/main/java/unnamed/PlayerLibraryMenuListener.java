/*
 * Opening collapses the main and share menus and shows the close icon; closing shows the plain
 * icon again. Both paths take videoName and objectId from the App when the fragment has no
 * videoName, then cancel any running MarkUpdateTask and start a new one built from the fragment.
 */
package unnamed;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.custommenu.MenuStateListener;
import vn.galvalix.vtvgo.euro.utils.MarkUpdateTask;

/**
 * Open and close both set actionType and objectType, then rerun the mark-update task; open uses
 * actionType 1 and close uses 2.
 */
class PlayerLibraryMenuListener implements MenuStateListener {

    final PlayerFragment fragment;

    PlayerLibraryMenuListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onOpen() {
        fragment.menuMain.collapse();
        fragment.menuShare.collapse();
        fragment.menuLibrary.getmAddButton().setIcon(R.drawable.epf_icon_x);
        fragment.actionType = 1;
        fragment.objectType = 2L;
        // Both fields are copied only when videoName is null. An objectId already on the fragment
        // is overwritten in that case but kept otherwise, while objectType is set to 2 either way.
        if (fragment.videoName == null) {
            fragment.videoName = ((App) fragment.activity.getApplication()).videoName;
            fragment.objectId = ((App) fragment.activity.getApplication()).objectId;
        }
        // Cancelling before replacing keeps the fragment pointing at the newest mark task only.
        if (fragment.markTask != null) {
            fragment.markTask.cancel(true);
            fragment.markTask = null;
        }
        fragment.markTask = new MarkUpdateTask(fragment);
        fragment.markTask.execute();
    }

    @Override
    public void onClose() {
        fragment.menuLibrary.getmAddButton().setIcon(R.drawable.epf_icon);
        // actionType is written before the task is constructed, so the new task is created with 2
        // already in place.
        fragment.actionType = 2;
        fragment.objectType = 2L;
        if (fragment.videoName == null) {
            fragment.videoName = ((App) fragment.activity.getApplication()).videoName;
            fragment.objectId = ((App) fragment.activity.getApplication()).objectId;
        }
        if (fragment.markTask != null) {
            fragment.markTask.cancel(true);
            fragment.markTask = null;
        }
        fragment.markTask = new MarkUpdateTask(fragment);
        fragment.markTask.execute();
    }
}
