/*
 * Toggles the live player controls on touch down and calls performClick on release. It returns
 * true for every event, so the view consumes all touches.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class LivePlayerTouchListener implements View.OnTouchListener {

    final LivePlayerFragment fragment;

    LivePlayerTouchListener(LivePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.togglePlayerControls();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            v.performClick();
        }
        return true;
    }
}
