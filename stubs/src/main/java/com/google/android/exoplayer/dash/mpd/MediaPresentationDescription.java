// Stand-in for the ExoPlayer r1 fork's dash.mpd.MediaPresentationDescription (not served by any
// registry): what the stand-ins need of a DASH manifest.
package com.google.android.exoplayer.dash.mpd;

public class MediaPresentationDescription {
    /** Duration in milliseconds, or -1 when not given. */
    public final long duration;
    public final boolean dynamic;
    /** Whether any ContentProtection element is present. */
    public final boolean hasContentProtection;

    public MediaPresentationDescription(long duration, boolean dynamic, boolean hasContentProtection) {
        this.duration = duration;
        this.dynamic = dynamic;
        this.hasContentProtection = hasContentProtection;
    }
}
