package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Passes key events to the video controls, except back, escape and menu.
 */
class KeyListener implements View.OnKeyListener {

    final PlayerFragment fragment;

    KeyListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false lets back, escape and menu reach the normal handlers instead of the
        // controls.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_ESCAPE) || (keyCode == KeyEvent.KEYCODE_MENU)) {
            return false;
        }
        // The controls' result decides whether the key counts as handled.
        return this.fragment.videoControls.dispatchKeyEvent(event);
    }
}
