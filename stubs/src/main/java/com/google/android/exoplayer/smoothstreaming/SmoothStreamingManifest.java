// Stand-in for the ExoPlayer r1 fork's smoothstreaming.SmoothStreamingManifest (not served by any
// registry): what the stand-ins need of a SmoothStreaming manifest, its duration and protection.
package com.google.android.exoplayer.smoothstreaming;

import java.util.UUID;

public class SmoothStreamingManifest {

    /** The DRM system that protects the content. */
    public static class ProtectionElement {
        public final UUID uuid;

        public ProtectionElement(UUID uuid) {
            this.uuid = uuid;
        }
    }

    /** Duration in microseconds, or -1 for a live stream. */
    public final long durationUs;
    /** Null when the content is not protected. */
    public final ProtectionElement protectionElement;

    public SmoothStreamingManifest(long durationUs, ProtectionElement protectionElement) {
        this.durationUs = durationUs;
        this.protectionElement = protectionElement;
    }
}
