package vn.galvalix.vtvgo.euro;

import vn.galvalix.vtvgo.euro.utils.FetchResultsTask;

/**
 * Opening closes the primary menu, switches the icon, and fetches results with actionType 3 and
 * isLiked true. contentTypeCode becomes 3 only after a load.
 */
class ShareMenuListener implements vn.galvalix.vtvgo.euro.custommenu.MenuStateListener {
    final PlayerDetailActivity activity;

    ShareMenuListener(PlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpen() {
        // The primary menu is collapsed and dimmed here, so it does not stay open beside this one.
        activity.menuPrimary.collapse();
        activity.dimMenus(activity.menuPrimary);
        activity.menuSecondary.getmAddButton().setIcon(R.drawable.ic_showcomment);

        if (activity.loadedFlag)
            activity.contentTypeCode = 3;

        activity.actionType = 3;
        activity.isLiked = true;
        new FetchResultsTask(activity).execute();
    }

    @Override
    public void onClose() {
        // Close reverses the icon swap from onOpen and brings the controls back.
        activity.showControls();
        activity.menuSecondary.getmAddButton().setIcon(R.drawable.icon_addcomment);
    }
}
