package unnamed;

import android.view.View;

import com.google.android.exoplayer.hls.HlsChunkSource;

/**
 * Click handler for the quality button held in fab360; passes its stored variant position on to
 * selectQuality.
 */
class QualityVClickListener implements View.OnClickListener {

    final PlaybackVariantsListener owner;
    final HlsChunkSource source;
    final int index;

    QualityVClickListener(PlaybackVariantsListener owner, int ix, HlsChunkSource src) {
        this.owner = owner;
        this.index = ix;
        this.source = src;
    }

    @Override
    public void onClick(View v) {
        // Same call shape as the other fixed-quality handlers, differing only in the button
        // passed.
        this.owner.player.selectQuality(this.index, this.owner.player.fab360, false, 0, this.source);
    }

}
