// Stand-in for the ExoPlayer r1 fork's own util.ControlUi (not served by any registry): told when
// the player's controller shows and hides.
package com.google.android.exoplayer.util;

public interface ControlUi {
    void onControllerShown();

    void onControllerHidden();
}
