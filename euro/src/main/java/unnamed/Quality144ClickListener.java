/*
 * Handles a tap on the 144 button built by ControlsVariantListener. It pins playback to the
 * captured variant index through selectQuality, using no adaptive mode and no auto flag.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer.hls.HlsChunkSource;

class Quality144ClickListener implements View.OnClickListener {
    final ControlsVariantListener parent;
    /**
     * The index of the variant in the array this button was built from, not a height.
     */
    final int position;
    final HlsChunkSource source;

    Quality144ClickListener(ControlsVariantListener parent, int position, HlsChunkSource source) {
        this.parent = parent;
        this.position = position;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        // Passing adaptive mode 0 records position in App.selectedVariantIndex.
        parent.player.selectQuality(position, parent.player.fab144, false, HlsChunkSource.ADAPTIVE_MODE_NONE, source);
    }
}
