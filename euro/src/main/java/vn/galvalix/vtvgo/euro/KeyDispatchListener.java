/*
 * Forwards key presses to the playback controller. Back, Escape and Menu return false, which
 * leaves those keys to the normal key handling.
 */
package vn.galvalix.vtvgo.euro;

import android.view.KeyEvent;
import android.view.View;

class KeyDispatchListener implements View.OnKeyListener {
    final PlayerDetailActivity activity;

    KeyDispatchListener(PlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        return  (keyCode != KeyEvent.KEYCODE_BACK &&	keyCode != KeyEvent.KEYCODE_ESCAPE && keyCode != KeyEvent.KEYCODE_MENU) ?
        		activity.controller.dispatchKeyEvent(keyEvent) : false;
    }
}
