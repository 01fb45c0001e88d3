package unnamed;

import vn.galvalix.vtvgo.euro.custommenu.MenuStateListener;

/**
 * Opening qualityMenu collapses scheduleMenu and dims the others; closing restores their alpha.
 */
class LiveQualityMenuCallback implements MenuStateListener {

    final LivePlayerFragment fragment;

    LiveQualityMenuCallback(LivePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOpen() {
        // Collapse comes first so that the dimming reflects only the open menu.
        fragment.scheduleMenu.collapse();
        fragment.dimMenus(fragment.scheduleMenu);
    }

    @Override
    public void onClose() {
        // Closing does not expand scheduleMenu again.
        fragment.restoreMenuAlpha();
    }
}
