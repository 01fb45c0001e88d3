/*
 * Switches the live HLS source back to automatic quality for LivePlayerFragment. The source goes
 * into splice adaptive mode, the Auto button is hidden, and selectQuality is called with index -1
 * and the adaptive flag true instead of a variant position.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer.hls.HlsChunkSource;

class LiveAutoQualityClickListener implements View.OnClickListener {

    final VariantListener listener;
    final HlsChunkSource source;

    LiveAutoQualityClickListener(VariantListener listener, HlsChunkSource source) {
        this.listener = listener;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        // The source is configured before selectQuality runs.
        this.source.setAdaptiveMode(HlsChunkSource.ADAPTIVE_MODE_SPLICE);
        // The Auto button hides itself once it has been chosen.
        this.listener.fragment.fabAuto.setVisibility(View.GONE);
        this.listener.fragment.selectQuality(-1, this.listener.fragment.fabAuto, true, HlsChunkSource.ADAPTIVE_MODE_SPLICE, this.source);
    }

}
