package unnamed;

import android.view.View;

import com.google.android.exoplayer.hls.HlsChunkSource;
import com.google.android.exoplayer.hls.Variant;

/**
 * Shows one button per supported height of the HLS variants and wires each button to its position.
 */
class VariantListener implements VariantsCallback {

    final LivePlayerFragment fragment;

    VariantListener(LivePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVariantsAvailable(Variant[] variantArr, HlsChunkSource hlsChunkSource) {
        // The variant position, not the height, is passed to the click handlers.
        for (int pos = 0; pos < variantArr.length; pos++) {
            // Only heights 1080, 720, 480, 360 and 144 get buttons; variants of any other height
            // are skipped.
            if (variantArr[pos].b.e == 1080) {
                fragment.channelFabs.add(fragment.channelFab2);
                fragment.channelFab2.setVisibility(View.VISIBLE);
                fragment.channelFab2.setOnClickListener(new VariantClickListener1080(this, pos, hlsChunkSource));
            } else if (variantArr[pos].b.e == 720) {
                fragment.channelFabs.add(fragment.channelFab3);
                fragment.channelFab3.setVisibility(View.VISIBLE);
                fragment.channelFab3.setOnClickListener(new VariantClickListener720(this, pos, hlsChunkSource));
            } else if (variantArr[pos].b.e == 480) {
                fragment.channelFabs.add(fragment.channelFab4);
                fragment.channelFab4.setVisibility(View.VISIBLE);
                fragment.channelFab4.setOnClickListener(new VariantClickListener480(this, pos, hlsChunkSource));
            } else if (variantArr[pos].b.e == 360) {
                fragment.channelFabs.add(fragment.channelFab5);
                fragment.channelFab5.setVisibility(View.VISIBLE);
                fragment.channelFab5.setOnClickListener(new VariantClickListener360(this, pos, hlsChunkSource));
            } else if (variantArr[pos].b.e == 144) {
                fragment.channelFabs.add(fragment.channelFab6);
                fragment.channelFab6.setVisibility(View.VISIBLE);
                fragment.channelFab6.setOnClickListener(new VariantClickListener144(this, pos, hlsChunkSource));
            }
            // The auto listener is re-set on every loop pass; with an empty array it is never set.
            fragment.channelFab1.setOnClickListener(new LiveAutoQualityClickListener(this, hlsChunkSource));
        }
    }

    /**
     * No action is taken on a variant selection.
     */
    @Override
    public void onVariantSelected(int i, boolean z, int i2) {
    }
}
