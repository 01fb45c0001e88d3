/*
 * Toggles the player controls on each finger-down and calls performClick on finger-up. Returning
 * true consumes every touch event, so the view's own touch handling never runs.
 */
package vn.galvalix.vtvgo.euro;

import android.view.MotionEvent;
import android.view.View;

class PlayerTouchListener implements View.OnTouchListener {
    final PlayerDetailActivity activity;

    PlayerTouchListener(PlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
        	activity.toggleControls();
        else if (motionEvent.getAction() == MotionEvent.ACTION_UP)
            view.performClick();

        return true;
    }
}
