package vn.galvalix.vtvgo.euro;

import vn.galvalix.vtvgo.euro.utils.MarkUpdateTask;

/**
 * When opened or closed, cancels any running MarkUpdateTask before starting a new one, so at most
 * one runs at a time. actionType is 1 on open and 2 on close.
 */
class PlaylistMenuListener implements vn.galvalix.vtvgo.euro.custommenu.MenuStateListener {
    final PlayerDetailActivity activity;

    PlaylistMenuListener(PlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpen() {
        activity.menuPrimary.collapse();
        activity.menuSecondary.collapse();
        activity.menuRight.getmAddButton().setIcon(R.drawable.list_playlist_check);
        activity.actionType = 1;

        if (activity.markUpdateTask != null) {
        	activity.markUpdateTask.cancel(true);
        	activity.markUpdateTask = null;
        }

        activity.markUpdateTask = new MarkUpdateTask(activity);
        activity.markUpdateTask.execute();
    }

    @Override
    public void onClose() {
        activity.menuRight.getmAddButton().setIcon(R.drawable.list_playlist);
        activity.actionType = 2;

        if (activity.markUpdateTask != null) {
        	activity.markUpdateTask.cancel(true);
        	activity.markUpdateTask = null;
        }

        activity.markUpdateTask = new MarkUpdateTask(activity);
        activity.markUpdateTask.execute();
    }
}
