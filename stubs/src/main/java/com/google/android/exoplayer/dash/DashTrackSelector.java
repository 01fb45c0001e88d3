// Stand-in for the ExoPlayer r1 fork's dash.DashTrackSelector (not served by any registry): picks
// the representations a chunk source plays.
package com.google.android.exoplayer.dash;

public interface DashTrackSelector {
}
