package vn.galvalix.vtvgo.euro;

import android.view.View;

import com.google.android.exoplayer.hls.HlsChunkSource;

/**
 * Sets the chunk source to splice mode, hides the auto button, and marks auto selection with index
 * -1.
 */
class AutoQualityClickListener implements View.OnClickListener {
    final PlayerDetailActivity activity;
    final HlsChunkSource source;

    AutoQualityClickListener(PlayerDetailActivity activity, HlsChunkSource source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        source.setAdaptiveMode(HlsChunkSource.ADAPTIVE_MODE_SPLICE);
        activity.fabQualityAuto.setVisibility(View.GONE);
        activity.selectQuality(-1, activity.fabQualityAuto, true, HlsChunkSource.ADAPTIVE_MODE_SPLICE, source);
    }
}
