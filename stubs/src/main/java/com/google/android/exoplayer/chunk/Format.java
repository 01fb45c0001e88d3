// Stand-in for the ExoPlayer r1 fork's chunk.Format (not served by any registry): what is known of
// one encoding of the media: its id, MIME type, bitrate in bits per second, width and height (-1
// where not known).
package com.google.android.exoplayer.chunk;

public class Format {
    public final String id;
    public final String mimeType;
    public final int bitrate;
    public final int width;
    public final int height;

    public Format(String id, String mimeType, int bitrate, int width, int height) {
        this.id = id;
        this.mimeType = mimeType;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
    }
}
