/*
 * Switches the playback source back to automatic quality for the player held by
 * PlaybackVariantsListener. The source goes into splice adaptive mode, the Auto button is hidden,
 * and selectQuality gets index -1 with the adaptive flag true.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer.hls.HlsChunkSource;

class PlaybackAutoQualityClickListener implements View.OnClickListener {

    final PlaybackVariantsListener owner;
    final HlsChunkSource source;

    PlaybackAutoQualityClickListener(PlaybackVariantsListener owner, HlsChunkSource source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        this.source.setAdaptiveMode(HlsChunkSource.ADAPTIVE_MODE_SPLICE);
        this.owner.player.fabAuto.setVisibility(View.GONE);
        this.owner.player.selectQuality(-1, this.owner.player.fabAuto, true, HlsChunkSource.ADAPTIVE_MODE_SPLICE, this.source);
    }

}
