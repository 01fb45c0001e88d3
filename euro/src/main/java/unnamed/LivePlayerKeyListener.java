/*
 * Forwards key events from the live player view to its video controller. Back, escape and menu
 * return false so they fall through to the normal key handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

class LivePlayerKeyListener implements View.OnKeyListener {

    final LivePlayerFragment fragment;

    LivePlayerKeyListener(LivePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_ESCAPE) || (keyCode == KeyEvent.KEYCODE_MENU)) {
            return false;
        }

        return fragment.videoController.dispatchKeyEvent(event);
    }

}
