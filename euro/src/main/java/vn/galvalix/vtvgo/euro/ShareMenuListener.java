package vn.galvalix.vtvgo.euro;

import vn.galvalix.vtvgo.euro.utils.FetchResultsTask;

/**
 * Opening closes the primary menu, switches the icon, and fetches results with userId 3 and
 * isLiked true. contentTypeCode becomes 3 only after a load.
 */
class MenuAnimationListener implements vn.galvalix.vtvgo.euro.custommenu.MenuStateListener {
    final PlayerDetailActivity activity;

    MenuAnimationListener(PlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpen() {
        activity.menuPrimary.collapse();
        activity.dimMenus(activity.menuPrimary);
        activity.menuSecondary.getmAddButton().setIcon(R.drawable.ic_showcomment);

        if (activity.loadedFlag)
            activity.contentTypeCode = 3;

        activity.userId = 3;
        activity.isLiked = true;
        new FetchResultsTask(activity).execute();
    }

    @Override
    public void onClose() {
        activity.showControls();
        activity.menuSecondary.getmAddButton().setIcon(R.drawable.icon_addcomment);
    }
}
