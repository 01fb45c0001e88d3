// Stand-in for the ExoPlayer r1 fork's own util.ControlUi (not served by any registry): told when
// the player's controller shows (a) and hides (b).
package com.google.android.exoplayer.util;

public interface ControlUi {
    void a();

    void b();
}
