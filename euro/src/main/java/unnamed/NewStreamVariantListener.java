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
        // Each position gets a button only for heights 1080, 720, 480, 360 or 144.
        for (int pos = 0; pos < variantArr.length; pos++) {
            if (variantArr[pos].b.e == 1080) {
                fragment.channelFabs.add(fragment.channelFab2);
                fragment.channelFab2.setVisibility(View.VISIBLE);
                fragment.channelFab2.setOnClickListener(new NewStreamVariantClickListener1080(this, pos, hlsChunkSource));
            } else if (variantArr[pos].b.e == 720) {
                fragment.channelFabs.add(fragment.channelFab3);
                fragment.channelFab3.setVisibility(View.VISIBLE);
                fragment.channelFab3.setOnClickListener(new NewStreamVariantClickListener720(this, pos, hlsChunkSource));
            } else if (variantArr[pos].b.e == 480) {
                fragment.channelFabs.add(fragment.channelFab4);
                fragment.channelFab4.setVisibility(View.VISIBLE);
                fragment.channelFab4.setOnClickListener(new NewStreamVariantClickListener480(this, pos, hlsChunkSource));
            } else if (variantArr[pos].b.e == 360) {
                fragment.channelFabs.add(fragment.channelFab5);
                fragment.channelFab5.setVisibility(View.VISIBLE);
                fragment.channelFab5.setOnClickListener(new VariantClickListener360(this, pos, hlsChunkSource));
            } else if (variantArr[pos].b.e == 144) {
                fragment.channelFabs.add(fragment.channelFab6);
                fragment.channelFab6.setVisibility(View.VISIBLE);
                fragment.channelFab6.setOnClickListener(new VariantClickListener144(this, pos, hlsChunkSource));
            }
            // Set on every pass; an empty array leaves the auto button without this listener.
            fragment.channelFab1.setOnClickListener(new LiveAutoQualityClickListener(this, hlsChunkSource));
        }
    }

    /**
     * Variant selection is ignored.
     */
    @Override
    public void onVariantSelected(int i, boolean z, int i2) {
    }
}
