/*
 * Variant callback that createRendererBuilder hands to each new HLS renderer builder; it passes
 * both events on to the listener it was built with, and a null listener makes both events do
 * nothing.
 */
package unnamed;

import com.google.android.exoplayer.hls.HlsChunkSource;
import com.google.android.exoplayer.hls.Variant;

class HlsListenerProxy implements VariantsCallback{
    final PlaybackManager manager;
    final VariantsCallback  listener;
    HlsListenerProxy(PlaybackManager manager,VariantsCallback listener){
        this.manager=manager;
        this.listener=listener;
    }

    @Override
    public void onVariantsAvailable(Variant[] variants, HlsChunkSource hlsChunkSource) {
        if (listener!=null)
        listener.onVariantsAvailable(variants,hlsChunkSource);
    }

    @Override
    public void onVariantSelected(int width, boolean adaptive, int variantIndex) {
        if (listener!=null)
            listener.onVariantSelected(manager.lastWidth,manager.lastAdaptive,manager.lastHeight);
    }
}
