package unnamed;

import vn.galvalix.vtvgo.euro.custommenu.MenuStateListener;

/**
 * Keeps the main menu exclusive: opening it collapses the share menu and dims the controls.
 */
class MainMenuUpdateListener implements MenuStateListener {

    final PlayerFragment fragment;

    MainMenuUpdateListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOpen() {
        // The share menu is collapsed before dimming so that only the opened menu stays
        // highlighted.
        fragment.menuShare.collapse();
        fragment.dimControls(fragment.menuShare);
    }

    @Override
    public void onClose() {
        fragment.showControls();
    }

}
