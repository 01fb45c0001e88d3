/*
 * Each reported variant is matched to a button by exact frame height: 1080, 720, 480, 360 or 144.
 * The button is added to qualityButtons, made visible and given a listener that remembers the
 * variant's array position. Heights 360 and 144 reuse VariantClickListener360 and
 * VariantClickListener144, and any other height gets no button.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer.hls.HlsChunkSource;
import com.google.android.exoplayer.hls.Variant;

/**
 * Same variant mapping as VariantListener, for a stream newly set as the source, with its own
 * handlers for 1080, 720 and 480.
 */
class NewStreamVariantListener extends VariantListener {

    final LivePlayerFragment fragment;

    NewStreamVariantListener(LivePlayerFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public void onVariantsAvailable(Variant[] variantArr, HlsChunkSource hlsChunkSource) {
        // Example: heights [720, 360, 1080] bind fab720 to position 0, fab360 to 1 and fab1080 to
        // 2. If two variants share a height, the later position keeps the listener, but the button
        // is added to qualityButtons twice.
        for (int pos = 0; pos < variantArr.length; pos++) {
            if (variantArr[pos].format.height == 1080) {
                fragment.qualityButtons.add(fragment.fab1080);
                fragment.fab1080.setVisibility(View.VISIBLE);
                fragment.fab1080.setOnClickListener(new NewStreamVariantClickListener1080(this, pos, hlsChunkSource));
            } else if (variantArr[pos].format.height == 720) {
                fragment.qualityButtons.add(fragment.fab720);
                fragment.fab720.setVisibility(View.VISIBLE);
                fragment.fab720.setOnClickListener(new NewStreamVariantClickListener720(this, pos, hlsChunkSource));
            } else if (variantArr[pos].format.height == 480) {
                fragment.qualityButtons.add(fragment.fab480);
                fragment.fab480.setVisibility(View.VISIBLE);
                fragment.fab480.setOnClickListener(new NewStreamVariantClickListener480(this, pos, hlsChunkSource));
            } else if (variantArr[pos].format.height == 360) {
                fragment.qualityButtons.add(fragment.fab360);
                fragment.fab360.setVisibility(View.VISIBLE);
                fragment.fab360.setOnClickListener(new VariantClickListener360(this, pos, hlsChunkSource));
            } else if (variantArr[pos].format.height == 144) {
                fragment.qualityButtons.add(fragment.fab144);
                fragment.fab144.setVisibility(View.VISIBLE);
                fragment.fab144.setOnClickListener(new VariantClickListener144(this, pos, hlsChunkSource));
            }
            // The Auto listener is replaced on every pass, so the one from the last pass remains.
            // With an empty array the Auto button gets no new listener.
            fragment.fabAuto.setOnClickListener(new LiveAutoQualityClickListener(this, hlsChunkSource));
        }
    }

    /**
     * Variant selection callbacks are ignored here.
     */
    @Override
    public void onVariantSelected(int i, boolean z, int i2) {
    }
}
