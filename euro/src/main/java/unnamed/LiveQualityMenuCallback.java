package unnamed;

import vn.galvalix.vtvgo.euro.custommenu.MenuStateListener;

/**
 * Opening channelMenu1 collapses channelMenu2 and dims the others; closing restores their alpha.
 */
class LiveQualityMenuCallback implements MenuStateListener {

    final LivePlayerFragment fragment;

    LiveQualityMenuCallback(LivePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOpen() {
        // Collapse comes first so that the dimming reflects only the open menu.
        fragment.channelMenu2.collapse();
        fragment.dimMenus(fragment.channelMenu2);
    }

    @Override
    public void onClose() {
        fragment.restoreMenuAlpha();
    }
}
