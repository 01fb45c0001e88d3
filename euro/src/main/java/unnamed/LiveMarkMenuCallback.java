/*
 * Opening collapses the quality and schedule menus and clears firstLoad. When a program adapter
 * exists, it sets activityKind to 1 while the adapter is selecting and 2 otherwise, takes the
 * adapter's selected id, shows the close icon and starts a fresh MarkUpdateTask with activityType
 * 1. Closing restores the plain icon and starts one with activityType 2.
 */
package unnamed;

import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.custommenu.MenuStateListener;
import vn.galvalix.vtvgo.euro.utils.MarkUpdateTask;

/**
 * Handlers for markMenu; they set activityType and rerun the mark-update task.
 */
class LiveMarkMenuCallback implements MenuStateListener {

    final LivePlayerFragment fragment;

    LiveMarkMenuCallback(LivePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOpen() {

        fragment.qualityMenu.collapse();
        fragment.scheduleMenu.collapse();

        fragment.firstLoad = false;

        // With no adapter, opening changes no activity fields and starts no task, while closing
        // always starts one.
        if (fragment.programAdapter != null) {
            if (fragment.programAdapter.isSelecting()) {
                fragment.activityKind = 1;
            } else {
                fragment.activityKind = 2;
            }
            // The selected id is used for both live and non-live cases here, unlike LiveScheduleMenuCallback.
            fragment.activityId = fragment.programAdapter.getSelectedId();
            fragment.activityType = 1;
            fragment.markMenu.getmAddButton().setIcon(R.drawable.epf_icon_x);
            fragment.activityType = 1;

            // The old task is cancelled and dropped before the new one is created, so the fragment
            // only refers to the newest mark task.
            if (fragment.markUpdateTask != null) {
                fragment.markUpdateTask.cancel(true);
                fragment.markUpdateTask = null;
            }
            fragment.markUpdateTask = new MarkUpdateTask(fragment);
            fragment.markUpdateTask.execute();
        }
    }

    @Override
    public void onClose() {
        fragment.markMenu.getmAddButton().setIcon(R.drawable.epf_icon);
        // activityType is set before the task is constructed, so the new task is created with 2
        // already in place.
        fragment.activityType = 2;
        if (fragment.markUpdateTask != null) {
            fragment.markUpdateTask.cancel(true);
            fragment.markUpdateTask = null;
        }
        fragment.markUpdateTask = new MarkUpdateTask(fragment);
        fragment.markUpdateTask.execute();
    }
}
