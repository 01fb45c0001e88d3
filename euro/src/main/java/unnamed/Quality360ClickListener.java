/*
 * Handles a tap on the 360 button built by ControlsVariantListener. It asks selectQuality to lock
 * playback to the captured variant index, with adaptive mode NONE and autoQuality false.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer.hls.HlsChunkSource;

class Quality360ClickListener implements View.OnClickListener {
    final ControlsVariantListener parent;
    /**
     * Position in the variants array passed to onVariantsAvailable, e.g. 2 for the third variant.
     */
    final int position;
    final HlsChunkSource source;

    Quality360ClickListener(ControlsVariantListener parent, int position, HlsChunkSource source) {
        this.parent = parent;
        this.position = position;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        // Passing adaptive mode 0 records position in App.selectedVariantIndex.
        parent.player.selectQuality(position, parent.player.fab360, false, HlsChunkSource.ADAPTIVE_MODE_NONE, source);
    }
}
