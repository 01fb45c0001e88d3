// Stand-in for the ExoPlayer r1 fork's text.TextRenderer (not served by any registry): takes the
// captions to show.
package com.google.android.exoplayer.text;

import java.util.List;

public interface TextRenderer {
    void onCues(List<Cue> cues);
}
