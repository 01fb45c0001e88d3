/*
 * Opening the quality menu collapses the secondary menu and dims it through dimMenus. Closing the
 * quality menu shows the player controls again.
 */
package vn.galvalix.vtvgo.euro;

class QualityMenuListener implements vn.galvalix.vtvgo.euro.custommenu.MenuStateListener {
    final PlayerDetailActivity activity;

    QualityMenuListener(PlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpen() {
        activity.menuSecondary.collapse();
        activity.dimMenus(activity.menuSecondary);
    }

    @Override
    public void onClose() {
        activity.showControls();
    }
}
