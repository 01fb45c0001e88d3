package unnamed;

import android.view.View;

import com.google.android.exoplayer.hls.HlsChunkSource;

/**
 * Used for streams started through PlayerFragment.onUrlsLoaded. Locks playback to the 720 variant
 * at the captured index.
 */
class PlaybackQuality720ClickListener implements View.OnClickListener {
    final PlaybackVariantsListener parent;
    final int position;
    final HlsChunkSource source;

    PlaybackQuality720ClickListener(PlaybackVariantsListener parent, int position, HlsChunkSource source) {
        this.parent = parent;
        this.position = position;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        // Adaptive mode 0 turns qualityModeEnabled off and stores position as the selected
        // variant.
        parent.player.selectQuality(position, parent.player.fab720, false, HlsChunkSource.ADAPTIVE_MODE_NONE, source);
    }
}
