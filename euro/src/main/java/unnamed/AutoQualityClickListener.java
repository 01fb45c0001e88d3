/*
 * Handles a tap on the Auto quality button for streams whose variants came through
 * ControlsVariantListener. It puts the chunk source in splice adaptive mode, hides the Auto button
 * and hands the rest to selectQuality with index -1.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer.hls.HlsChunkSource;

class AutoQualityClickListener implements View.OnClickListener {
    final ControlsVariantListener parent;
    final HlsChunkSource source;

    AutoQualityClickListener(ControlsVariantListener parent, HlsChunkSource source) {
        this.parent = parent;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        // Sets splice mode on the source, which selectQuality applies again.
        source.setAdaptiveMode(HlsChunkSource.ADAPTIVE_MODE_SPLICE);
        // The auto branch of selectQuality never touches fabAuto, so it has to be hidden here.
        parent.player.fabAuto.setVisibility(View.GONE);
        // Index -1 becomes selectedIndex but never reaches the chunk source, since the auto branch
        // skips setSelectedVariantIndex; App.selectedVariantIndex keeps its last fixed pick.
        parent.player.selectQuality(-1, parent.player.fabAuto, true, HlsChunkSource.ADAPTIVE_MODE_SPLICE, source);
    }
}
