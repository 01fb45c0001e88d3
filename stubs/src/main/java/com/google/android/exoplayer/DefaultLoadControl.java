// Stand-in for the ExoPlayer r1 fork's DefaultLoadControl (not served by any registry). The
// stand-in sources buffer nothing, so there is nothing to control.
package com.google.android.exoplayer;

import com.google.android.exoplayer.upstream.Allocator;

public final class DefaultLoadControl implements LoadControl {

    public DefaultLoadControl(Allocator allocator) {
    }
}
