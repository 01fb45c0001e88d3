/*
 * Handles a click on fab480 set up by VariantListener. selectQuality gets the stored variant
 * position and source, fab480 as the pressed button, the adaptive flag false and adaptive mode
 * none.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer.hls.HlsChunkSource;

/**
 * Click handler for fab480; selects its stored variant position.
 */
class VariantClickListener480 implements View.OnClickListener {

    final VariantListener listener;
    final HlsChunkSource source;
    /**
     * Array position from onVariantsAvailable, not a height.
     */
    final int index;

    VariantClickListener480(VariantListener listener, int index, HlsChunkSource source) {
        this.listener = listener;
        this.index = index;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        this.listener.fragment.selectQuality(this.index, this.listener.fragment.fab480, false, HlsChunkSource.ADAPTIVE_MODE_NONE, this.source);
    }

}
