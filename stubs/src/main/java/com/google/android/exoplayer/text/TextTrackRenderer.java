// Stand-in for the ExoPlayer r1 fork's text.TextTrackRenderer (not served by any registry). It
// decodes no subtitle samples, so it gives its TextRenderer no captions.
package com.google.android.exoplayer.text;

import android.os.Looper;

import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.SampleSourceTrackRenderer;

public final class TextTrackRenderer extends SampleSourceTrackRenderer {

    public TextTrackRenderer(SampleSource source, TextRenderer textRenderer, Looper textRendererLooper) {
        super(source);
    }
}
