// Stand-in for the ExoPlayer r1 fork's smoothstreaming.SmoothStreamingTrackSelector (not served by
// any registry): picks the stream elements a chunk source plays.
package com.google.android.exoplayer.smoothstreaming;

public interface SmoothStreamingTrackSelector {
}
