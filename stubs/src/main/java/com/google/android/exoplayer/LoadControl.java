// Stand-in for the ExoPlayer r1 fork's LoadControl (not served by any registry): what sources
// share for buffering. The stand-in sources load no media, so it holds nothing.
package com.google.android.exoplayer;

public interface LoadControl {
}
