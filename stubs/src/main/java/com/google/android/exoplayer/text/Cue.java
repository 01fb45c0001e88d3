// Stand-in for the ExoPlayer r1 fork's text.Cue (not served by any registry): one caption.
package com.google.android.exoplayer.text;

public class Cue {
    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}
