// Stand-in for the ExoPlayer r1 fork's hls.Variant (not served by any registry): one stream of an
// HLS master playlist. The fork names its fields by letter: a the URL of its media playlist, b its
// format (bandwidth as bitrate, width and height).
package com.google.android.exoplayer.hls;

import com.google.android.exoplayer.chunk.Format;

public final class Variant {
    public final String a;
    public final Format b;

    public Variant(String url, Format format) {
        this.a = url;
        this.b = format;
    }
}
