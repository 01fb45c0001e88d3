package unnamed;

import android.view.View;

import com.google.android.exoplayer.hls.HlsChunkSource;

/**
 * Click handler for the quality button held in fab480; passes the variant position it was built
 * with to selectQuality.
 */
class QualityUClickListener implements View.OnClickListener {

    final PlaybackVariantsListener owner;
    final HlsChunkSource source;
    final int index;

    QualityUClickListener(PlaybackVariantsListener owner, int ix, HlsChunkSource src) {
        this.owner = owner;
        this.index = ix;
        this.source = src;
    }

    @Override
    public void onClick(View v) {
        // False and 0 are passed as fixed arguments, so this path always picks a specific variant
        // rather than automatic quality.
        this.owner.player.selectQuality(this.index, this.owner.player.fab480, false, 0, this.source);
    }

}
