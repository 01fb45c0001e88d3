/*
 * Mirrors the video controller's show and hide events onto the player screen. Showing reveals the
 * menu overlay; hiding hides the navigation bar again, hides the overlay and puts the menus back
 * to their undimmed, collapsed state.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer.util.ControlUi;

class PlayerControlListener implements ControlUi {
    final PlayerFragment player;

    PlayerControlListener(PlayerFragment player) {
        this.player = player;
    }

    @Override
    public void onControllerShown() {
        player.overlayLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onControllerHidden() {
        // The navigation bar can come back while the controller is up; it is hidden again each
        // time the controller goes away.
        player.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        player.overlayLayout.setVisibility(View.GONE);
        // Collapses any open quality or share menu so it doesn't stay expanded under a hidden
        // overlay.
        player.resetControls();
    }
}
