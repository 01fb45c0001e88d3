package unnamed;

import android.view.View;

import com.google.android.exoplayer.hls.HlsChunkSource;

/**
 * Locks playback to the 1080 variant at the index captured when the buttons were built.
 */
class Quality1080ClickListener implements View.OnClickListener {
    final ControlsVariantListener parent;
    final int position;
    final HlsChunkSource source;

    Quality1080ClickListener(ControlsVariantListener parent, int position, HlsChunkSource source) {
        this.parent = parent;
        this.position = position;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        // autoQuality is passed as false and adaptiveMode as 0, so the app records position as the
        // selected variant.
        parent.player.selectQuality(position, parent.player.fab1080, false, HlsChunkSource.ADAPTIVE_MODE_NONE, source);
    }
}
