/*
 * Keeps the player controls in step with the system bars: controls come back when the fullscreen
 * flag is cleared and the controller hides when it is set.
 */
package unnamed;

import android.view.View;

class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    final PlayerFragment player;

    UiVisibilityListener(PlayerFragment player) {
        this.player = player;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // system bars are visible again
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            player.showControls();
        } else {
            // Only the controller is hidden here; menu opacity and the overlay are left as they
            // are.
            player.videoControls.hide();
        }
    }
}
