package unnamed;

import com.google.android.exoplayer.text.Cue;

import java.util.List;
import java.util.Map;

/**
 * State changes and errors of a VideoPlayer, and the captions and metadata it renders.
 */
public interface PlayerListener {
    /**
     * playbackState is the player's state constant; playWhenReady tells whether playback proceeds
     * once ready.
     */
    void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    void onError(Exception e);

    void onCues(List<Cue> cues);

    void onMetadata(Map<String, Object> metadata);
}
