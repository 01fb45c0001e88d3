/*
 * Handles a click on the 480 button of the player held by PlaybackVariantsListener. It selects the
 * stored variant position on the stored source with adaptive mode none.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer.hls.HlsChunkSource;

class PlaybackQuality480ClickListener implements View.OnClickListener {

    final PlaybackVariantsListener owner;
    final HlsChunkSource source;
    /**
     * Position in the variant array, not the height.
     */
    final int index;

    PlaybackQuality480ClickListener(PlaybackVariantsListener owner, int index, HlsChunkSource source) {
        this.owner = owner;
        this.index = index;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        this.owner.player.selectQuality(this.index, this.owner.player.fab480, false, HlsChunkSource.ADAPTIVE_MODE_NONE, this.source);
    }

}
