// Stand-in for the ExoPlayer r1 fork's smoothstreaming.DefaultSmoothStreamingTrackSelector (not
// served by any registry). The stand-in chunk source loads no chunks, so nothing is selected.
package com.google.android.exoplayer.smoothstreaming;

import android.content.Context;

public final class DefaultSmoothStreamingTrackSelector implements SmoothStreamingTrackSelector {

    public DefaultSmoothStreamingTrackSelector(Context context, int streamElementType) {
    }
}
