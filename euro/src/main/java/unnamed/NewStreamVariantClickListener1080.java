/*
 * Handles a click on fab1080 for a stream set up by NewStreamVariantListener. It selects the
 * stored variant position on the stored source with the adaptive flag false and adaptive mode
 * none, passing fab1080 as the pressed button.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer.hls.HlsChunkSource;

/**
 * Click handler for fab1080 created by NewStreamVariantListener; selects its stored variant position.
 */
class NewStreamVariantClickListener1080 implements View.OnClickListener {

    final NewStreamVariantListener listener;
    final HlsChunkSource source;
    /**
     * Position of the variant in the array given to onVariantsAvailable, not a height.
     */
    final int index;

    NewStreamVariantClickListener1080(NewStreamVariantListener listener, int index, HlsChunkSource source) {
        this.listener = listener;
        this.index = index;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        this.listener.fragment.selectQuality(this.index, this.listener.fragment.fab1080, false, HlsChunkSource.ADAPTIVE_MODE_NONE, this.source);
    }

}
