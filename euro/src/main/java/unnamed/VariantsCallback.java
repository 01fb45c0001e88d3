package unnamed;

import com.google.android.exoplayer.hls.HlsChunkSource;
import com.google.android.exoplayer.hls.Variant;

/**
 * Told of the variants of an HLS stream once its playlist is loaded, and of the variant chosen.
 */
public interface VariantsCallback {
    /**
     * VariantListener hands each button the position of its variant in this array, not the
     * variant's height.
     */
    void onVariantsAvailable(Variant[] variants, HlsChunkSource hlsChunkSource);

    void onVariantSelected(int selectedIndex, boolean auto, int variantIndex);
}
