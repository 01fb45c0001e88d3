// Stand-in for the ExoPlayer r1 fork's chunk.Format (not served by any registry): what is known of
// one encoding of the media. The fork names its fields by letter: a the id, b the MIME type, c the
// bitrate in bits per second, d the width and e the height (-1 where not known).
package com.google.android.exoplayer.chunk;

public class Format {
    public final String a;
    public final String b;
    public final int c;
    public final int d;
    public final int e;

    public Format(String id, String mimeType, int bitrate, int width, int height) {
        this.a = id;
        this.b = mimeType;
        this.c = bitrate;
        this.d = width;
        this.e = height;
    }
}
