// Stand-in for the ExoPlayer r1 fork's upstream.DefaultAllocator (not served by any registry). The
// stand-in sources load no media, so it hands out no memory.
package com.google.android.exoplayer.upstream;

public final class DefaultAllocator implements Allocator {

    public DefaultAllocator(int individualAllocationSize) {
    }
}
