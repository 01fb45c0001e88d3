// Stand-in for the ExoPlayer r1 fork's MediaCodecAudioTrackRenderer (not served by any registry).
// It decodes and plays no sound.
package com.google.android.exoplayer;

import android.os.Handler;

import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.drm.DrmSessionManager;

public class MediaCodecAudioTrackRenderer extends SampleSourceTrackRenderer {

    /** Reports of the audio renderer; the stand-in plays nothing, so it makes none. */
    public interface EventListener {
    }

    public MediaCodecAudioTrackRenderer(SampleSource source, DrmSessionManager drmSessionManager,
            boolean playClearSamplesWithoutKeys, Handler eventHandler, EventListener eventListener,
            AudioCapabilities audioCapabilities) {
        super(source);
    }
}
