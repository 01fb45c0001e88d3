package vn.galvalix.vtvgo.euro;

import vn.galvalix.vtvgo.euro.utils.MarkUpdateTask;

/**
 * When opened or closed, cancels any running MarkUpdateTask before starting a new one, so at most
 * one runs at a time. userId is 1 on open and 2 on close.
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
        activity.userId = 1;

        if (activity.controlListener != null) {
        	activity.controlListener.cancel(true);
        	activity.controlListener = null;
        }

        activity.controlListener = new MarkUpdateTask(activity);
        activity.controlListener.execute();
    }

    @Override
    public void onClose() {
        activity.menuRight.getmAddButton().setIcon(R.drawable.list_playlist);
        activity.userId = 2;

        if (activity.controlListener != null) {
        	activity.controlListener.cancel(true);
        	activity.controlListener = null;
        }

        activity.controlListener = new MarkUpdateTask(activity);
        activity.controlListener.execute();
    }
}
