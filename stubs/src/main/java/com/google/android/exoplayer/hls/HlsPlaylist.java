// Stand-in for the ExoPlayer r1 fork's hls.HlsPlaylist (not served by any registry): a parsed HLS
// playlist. A master playlist has its variants; a media playlist has none, and knows its duration
// when it is complete (#EXT-X-ENDLIST).
package com.google.android.exoplayer.hls;

import java.util.Collections;
import java.util.List;

public final class HlsPlaylist {
    public final String baseUri;
    public final List<Variant> variants;
    /** Sum of the segments' durations in microseconds, or -1 when not known. */
    public final long durationUs;

    public HlsPlaylist(String baseUri, List<Variant> variants, long durationUs) {
        this.baseUri = baseUri;
        this.variants = Collections.unmodifiableList(variants);
        this.durationUs = durationUs;
    }

    public boolean isMaster() {
        return !variants.isEmpty();
    }
}
