/*
 * Builds the quality menu for the variants of the stream the fragment resumes (it is registered in
 * onResume). Each variant whose height is one of five values gets its matching button shown, added
 * to the fragment's qualityButtons list and bound to a Quality*ClickListener that holds the
 * variant's index and the chunk source.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer.hls.HlsChunkSource;
import com.google.android.exoplayer.hls.Variant;

class ControlsVariantListener implements VariantsCallback {
    final PlayerFragment player;

    ControlsVariantListener(PlayerFragment player) {
        this.player = player;
    }

    @Override
    public void onVariantsAvailable(Variant[] variants, HlsChunkSource hlsChunkSource) {
        // Clearing the list does not hide buttons shown for an earlier stream; only
        // resetQualityButtons hides them.
        player.qualityButtons.clear();
        for (int i = 0; i < variants.length; i++) {
            // Heights are compared exactly, so a 1088 or 576 variant gets no button. If two
            // variants share a height, the button is added twice and its listener ends up holding
            // the later index.
            if (variants[i].format.height == 1080) {
                player.qualityButtons.add(player.fab1080);
                player.fab1080.setVisibility(View.VISIBLE);
                player.fab1080.setOnClickListener(new Quality1080ClickListener(this, i, hlsChunkSource));
            } else if (variants[i].format.height == 720) {
                player.qualityButtons.add(player.fab720);
                player.fab720.setVisibility(View.VISIBLE);
                player.fab720.setOnClickListener(new Quality720ClickListener(this, i, hlsChunkSource));
            } else if (variants[i].format.height == 480) {
                player.qualityButtons.add(player.fab480);
                player.fab480.setVisibility(View.VISIBLE);
                player.fab480.setOnClickListener(new Quality480ClickListener(this, i, hlsChunkSource));
            } else if (variants[i].format.height == 360) {
                player.qualityButtons.add(player.fab360);
                player.fab360.setVisibility(View.VISIBLE);
                player.fab360.setOnClickListener(new Quality360ClickListener(this, i, hlsChunkSource));
            } else if (variants[i].format.height == 144) {
                player.qualityButtons.add(player.fab144);
                player.fab144.setVisibility(View.VISIBLE);
                player.fab144.setOnClickListener(new Quality144ClickListener(this, i, hlsChunkSource));
            }
            // Re-bound on every pass, so one Auto listener remains; with an empty variants array
            // the Auto button keeps whatever listener it had.
            player.fabAuto.setOnClickListener(new AutoQualityClickListener(this, hlsChunkSource));
        }
    }

    /**
     * Selection events are ignored; the button state changes only through the click listeners.
     */
    @Override
    public void onVariantSelected(int selectedIndex, boolean auto, int variantIndex) {
    }
}
