package unnamed;

import android.view.View;

import com.google.android.exoplayer.hls.HlsChunkSource;

/**
 * Click handler for channelFab2 created by VariantListenerB; selects its stored variant position.
 */
class VariantClickListenerB1080 implements View.OnClickListener {

    final VariantListenerB listener;
    final HlsChunkSource source;
    final int index;

    VariantClickListenerB1080(VariantListenerB l, int ix, HlsChunkSource chunkSource) {
        this.listener = l;
        this.index = ix;
        this.source = chunkSource;
    }

    @Override
    public void onClick(View v) {
        // False and 0 request a fixed variant rather than the automatic choice.
        this.listener.fragment.selectChannel(this.index, this.listener.fragment.channelFab2, false, 0, this.source);
    }

}
