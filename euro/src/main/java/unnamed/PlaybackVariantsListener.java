/*
 * Handles the variants of a stream loaded through onUrlsLoaded, binding the Playback* click
 * listeners instead of the Quality* ones. Each listener holds this object, the variant's index in
 * the array and the chunk source, and reaches the fragment through the player field. The
 * fragment's selectQuality then applies the choice to the App fields and the source.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer.hls.HlsChunkSource;
import com.google.android.exoplayer.hls.Variant;

/**
 * Same button building as ControlsVariantListener, for the variants of a stream started through
 * PlayerFragment.onUrlsLoaded.
 */
class PlaybackVariantsListener implements VariantsCallback {
    final PlayerFragment player;

    PlaybackVariantsListener(PlayerFragment player) {
        this.player = player;
    }

    @Override
    public void onVariantsAvailable(Variant[] variants, HlsChunkSource hlsChunkSource) {
        // Only the list is reset; buttons left visible from a previous stream stay visible until
        // resetQualityButtons runs.
        player.qualityButtons.clear();
        for (int i = 0; i < variants.length; i++) {
            // Only these five heights get a button. Other variants are skipped.
            if (variants[i].format.height == 1080) {
                player.qualityButtons.add(player.fab1080);
                player.fab1080.setVisibility(View.VISIBLE);
                // i is the variant's position in the array, not a height; e.g. variants [720,
                // 1080] give the 1080 button index 1.
                player.fab1080.setOnClickListener(new PlaybackQuality1080ClickListener(this, i, hlsChunkSource));
            } else if (variants[i].format.height == 720) {
                player.qualityButtons.add(player.fab720);
                player.fab720.setVisibility(View.VISIBLE);
                player.fab720.setOnClickListener(new PlaybackQuality720ClickListener(this, i, hlsChunkSource));
            } else if (variants[i].format.height == 480) {
                player.qualityButtons.add(player.fab480);
                player.fab480.setVisibility(View.VISIBLE);
                player.fab480.setOnClickListener(new PlaybackQuality480ClickListener(this, i, hlsChunkSource));
            } else if (variants[i].format.height == 360) {
                player.qualityButtons.add(player.fab360);
                player.fab360.setVisibility(View.VISIBLE);
                player.fab360.setOnClickListener(new PlaybackQuality360ClickListener(this, i, hlsChunkSource));
            } else if (variants[i].format.height == 144) {
                player.qualityButtons.add(player.fab144);
                player.fab144.setVisibility(View.VISIBLE);
                player.fab144.setOnClickListener(new PlaybackQuality144ClickListener(this, i, hlsChunkSource));
            }
            // Set on every loop pass, so the last assignment wins; an empty array leaves the Auto
            // listener unchanged.
            player.fabAuto.setOnClickListener(new PlaybackAutoQualityClickListener(this, hlsChunkSource));
        }
    }

    /**
     * Selection reports are not used here.
     */
    @Override
    public void onVariantSelected(int selectedIndex, boolean auto, int variantIndex) {

    }
}
