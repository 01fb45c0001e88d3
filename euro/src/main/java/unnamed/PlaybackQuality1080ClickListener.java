package unnamed;

import android.view.View;

import com.google.android.exoplayer.hls.HlsChunkSource;

/**
 * Used for streams started through PlayerFragment.onUrlsLoaded. Locks playback to the 1080
 * variant at the captured index.
 */
class PlaybackQuality1080ClickListener implements View.OnClickListener {
    final PlaybackVariantsListener parent;
    final int position;
    final HlsChunkSource source;

    PlaybackQuality1080ClickListener(PlaybackVariantsListener parent, int position, HlsChunkSource source) {
        this.parent = parent;
        this.position = position;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        // Adaptive mode 0 turns qualityModeEnabled off and stores position as the selected
        // variant.
        parent.player.selectQuality(position, parent.player.fab1080, false, HlsChunkSource.ADAPTIVE_MODE_NONE, source);
    }
}
