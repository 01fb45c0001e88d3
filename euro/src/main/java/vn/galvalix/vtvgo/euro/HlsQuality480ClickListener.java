/*
 * Handles a tap on the button held in fabQuality480 by asking the activity to select the stored
 * index, with adaptive mode set to none and the auto flag false.
 */
package vn.galvalix.vtvgo.euro;

import android.view.View;

import com.google.android.exoplayer.hls.HlsChunkSource;

class HlsQuality480ClickListener implements View.OnClickListener {
    final PlayerDetailActivity activity;
    /**
     * Passed unchanged to selectQuality; the auto quality button passes -1 instead.
     */
    final int index;
    final HlsChunkSource source;

    HlsQuality480ClickListener(PlayerDetailActivity activity, int index, HlsChunkSource source) {
        this.activity = activity;
        this.index = index;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        activity.selectQuality(index, activity.fabQuality480, false, HlsChunkSource.ADAPTIVE_MODE_NONE, source);
    }
}
