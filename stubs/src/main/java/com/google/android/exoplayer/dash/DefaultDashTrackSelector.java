// Stand-in for the ExoPlayer r1 fork's dash.DefaultDashTrackSelector (not served by any registry).
// The stand-in chunk source loads no chunks, so nothing is selected.
package com.google.android.exoplayer.dash;

import android.content.Context;

public final class DefaultDashTrackSelector implements DashTrackSelector {

    private DefaultDashTrackSelector() {
    }

    public static DefaultDashTrackSelector newVideoInstance(Context context,
            boolean filterVideoRepresentations, boolean filterProtectedHdContent) {
        return new DefaultDashTrackSelector();
    }

    public static DefaultDashTrackSelector newAudioInstance() {
        return new DefaultDashTrackSelector();
    }

    public static DefaultDashTrackSelector newTextInstance() {
        return new DefaultDashTrackSelector();
    }
}
