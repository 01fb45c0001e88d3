package vn.galvalix.vtvgo.euro;

import android.view.View;

import com.google.android.exoplayer.hls.HlsChunkSource;

/**
 * Passes 1 to the chunk source's a method, hides the auto button, and marks auto selection with
 * index -1.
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
        source.setAdaptiveMode(1);
        activity.fabQualityAuto.setVisibility(View.GONE);
        activity.selectQuality(-1, activity.fabQualityAuto, true, 1, source);
    }
}
