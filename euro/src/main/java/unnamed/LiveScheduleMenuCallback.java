/*
 * Opening collapses and dims the quality menu, swaps the schedule icon, sets firstLoad and
 * replaces any running FetchResultsTask. It then fills activityKind, activityId and activityType
 * 3. Closing restores the menu alpha and sets the closed icon.
 */
package unnamed;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.custommenu.MenuStateListener;
import vn.galvalix.vtvgo.euro.utils.FetchResultsTask;

/**
 * Handlers for scheduleMenu; opening refetches the share info and records which item is being
 * viewed.
 */
class LiveScheduleMenuCallback implements MenuStateListener {

    final LivePlayerFragment fragment;

    LiveScheduleMenuCallback(LivePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOpen() {

        fragment.qualityMenu.collapse();
        fragment.dimMenus(fragment.qualityMenu);
        fragment.scheduleMenu.getmAddButton().setIcon(R.drawable.other_fb_play);
        // firstLoad is set here and cleared by LiveMarkMenuCallback.
        fragment.firstLoad = true;

        if (fragment.shareInfoTask != null) {
            fragment.shareInfoTask.cancel(true);
            fragment.shareInfoTask = null;
        }
        fragment.shareInfoTask = new FetchResultsTask(fragment);
        fragment.shareInfoTask.execute();

        // If programAdapter is null or a call throws, the exception is swallowed and the activity
        // fields not yet written keep their earlier values. The fetch task has already started by
        // then.
        try {
            // While the adapter is selecting, the id comes from the App's channelId; otherwise it
            // is the adapter's selected id.
            if (fragment.programAdapter.isSelecting()) {
                fragment.activityKind = 1;
                fragment.activityId = ((App) fragment.activity.getApplication()).channelId;
            } else {
                fragment.activityKind = 2;
                fragment.activityId = fragment.programAdapter.getSelectedId();
            }
            fragment.activityType = 3;
        } catch (Exception ex) {
        }
    }

    @Override
    public void onClose() {
        fragment.restoreMenuAlpha();
        fragment.scheduleMenu.getmAddButton().setIcon(R.drawable.ic_schedule_closed);
    }
}
