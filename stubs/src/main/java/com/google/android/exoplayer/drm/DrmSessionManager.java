// Stand-in for the ExoPlayer r1 fork's drm.DrmSessionManager (not served by any registry).
package com.google.android.exoplayer.drm;

public interface DrmSessionManager {
}
