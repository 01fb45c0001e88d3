/*
 * Wraps the HLS variants callback given to setSource or resume. Variant lists pass through
 * unchanged, but selection events carry the owner controller's own selection fields.
 */
package unnamed;

import com.google.android.exoplayer.hls.HlsChunkSource;
import com.google.android.exoplayer.hls.Variant;

class ForwardingHlsListener implements VariantsCallback{

	final VideoPlaybackController owner;
	final VariantsCallback delegate;
	
	ForwardingHlsListener(VideoPlaybackController owner, VariantsCallback delegate){
		this.owner = owner;
		this.delegate = delegate;
	}
	
	@Override
	public void onVariantsAvailable(Variant[] variants, HlsChunkSource source) {
		delegate.onVariantsAvailable(variants, source);
	}

	@Override
	public void onVariantSelected(int selectedIndex, boolean auto, int variantIndex) {
		// Forwards the owner's current selection instead of the given values
		delegate.onVariantSelected(owner.selectedIndex, owner.selected, owner.maxIndex);

	}
	
}
