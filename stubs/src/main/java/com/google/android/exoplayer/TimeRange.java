// Stand-in for the ExoPlayer r1 fork's TimeRange (not served by any registry): the range of media
// that can be played. The stand-in sources report none.
package com.google.android.exoplayer;

public interface TimeRange {
}
