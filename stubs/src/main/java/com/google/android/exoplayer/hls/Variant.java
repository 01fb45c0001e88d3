// Stand-in for the ExoPlayer r1 fork's hls.Variant (not served by any registry): one stream of an
// HLS master playlist: the URL of its media playlist and its format (bandwidth as bitrate, width
// and height).
package com.google.android.exoplayer.hls;

import com.google.android.exoplayer.chunk.Format;

public final class Variant {
    public final String url;
    public final Format format;

    public Variant(String url, Format format) {
        this.url = url;
        this.format = format;
    }
}
