// Stand-in for the ExoPlayer r1 fork's upstream.Allocator (not served by any registry).
package com.google.android.exoplayer.upstream;

public interface Allocator {
}
