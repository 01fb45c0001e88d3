/*
 * Receives the HLS variants of a live stream and maps each one to a quality button on
 * LivePlayerFragment by exact frame height: 1080, 720, 480, 360 or 144. A matched button is added
 * to qualityButtons, shown, and given a click listener holding the variant's array position and
 * the chunk source. The Auto button gets a listener that returns the source to adaptive mode, and
 * NewStreamVariantListener overrides the mapping for newly set streams.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer.hls.HlsChunkSource;
import com.google.android.exoplayer.hls.Variant;

class VariantListener implements VariantsCallback {

    /**
     * The click listeners reach the fragment through this field when they call selectQuality.
     */
    final LivePlayerFragment fragment;

    VariantListener(LivePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVariantsAvailable(Variant[] variantArr, HlsChunkSource hlsChunkSource) {
        // Example: heights [480, 1080, 240] bind fab480 to position 0 and fab1080 to 1, while 240
        // matches no button and is skipped. A repeated height adds the same button to
        // qualityButtons again and keeps the later position.
        for (int pos = 0; pos < variantArr.length; pos++) {
            if (variantArr[pos].format.height == 1080) {
                fragment.qualityButtons.add(fragment.fab1080);
                fragment.fab1080.setVisibility(View.VISIBLE);
                fragment.fab1080.setOnClickListener(new VariantClickListener1080(this, pos, hlsChunkSource));
            } else if (variantArr[pos].format.height == 720) {
                fragment.qualityButtons.add(fragment.fab720);
                fragment.fab720.setVisibility(View.VISIBLE);
                fragment.fab720.setOnClickListener(new VariantClickListener720(this, pos, hlsChunkSource));
            } else if (variantArr[pos].format.height == 480) {
                fragment.qualityButtons.add(fragment.fab480);
                fragment.fab480.setVisibility(View.VISIBLE);
                fragment.fab480.setOnClickListener(new VariantClickListener480(this, pos, hlsChunkSource));
            } else if (variantArr[pos].format.height == 360) {
                fragment.qualityButtons.add(fragment.fab360);
                fragment.fab360.setVisibility(View.VISIBLE);
                fragment.fab360.setOnClickListener(new VariantClickListener360(this, pos, hlsChunkSource));
            } else if (variantArr[pos].format.height == 144) {
                fragment.qualityButtons.add(fragment.fab144);
                fragment.fab144.setVisibility(View.VISIBLE);
                fragment.fab144.setOnClickListener(new VariantClickListener144(this, pos, hlsChunkSource));
            }
            // The Auto listener is rebound on every pass, so the one from the last pass remains;
            // an empty array leaves the Auto button's listener unchanged.
            fragment.fabAuto.setOnClickListener(new LiveAutoQualityClickListener(this, hlsChunkSource));
        }
    }

    /**
     * Selection callbacks are ignored; the quality change is driven from the button listeners.
     */
    @Override
    public void onVariantSelected(int i, boolean z, int i2) {
    }
}
