package unnamed;

import android.util.Log;
import android.view.View;

/**
 * Swaps a row between poster and video surface as the player changes state.
 */
class ChannelVodPlayerStateListener implements PlaybackManagerPlayListener {
    /**
     * Gives access to the row, item and adapter that started this playback.
     */
    final ChannelVodStreamUrlCallback loader;

    ChannelVodPlayerStateListener(ChannelVodStreamUrlCallback loader) {
        this.loader = loader;
    }

    @Override
    public void onRelease() {
        // On release the surface is hidden and the poster and thumbnail are shown again.
        loader.holder.videoSurface.setVisibility(View.GONE);
        loader.holder.posterImage.setVisibility(View.VISIBLE);
        loader.holder.thumbnail.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReady(int playbackState, boolean playWhenReady) {
        // Ready is the only state here that shows the video surface.
        loader.holder.videoSurface.setVisibility(View.VISIBLE);
        loader.holder.posterImage.setVisibility(View.GONE);
        loader.holder.thumbnail.setVisibility(View.GONE);
    }

    @Override
    public void onEnded(int playbackState, boolean playWhenReady) {
        // The player is released, then the preview starts again from the beginning.
        PlaybackManager.getInstance().stopAndRelease();
        // Resumes with the adapter's activity, the one playback was started with.
        PlaybackManager.getInstance().resume(loader.adapter.activity);
    }

    @Override
    public void onIdle(int playbackState, boolean playWhenReady) {
        Log.e("STATE_IDLE", "STATE_IDLE");
        // An idle player triggers a fresh playback attempt for the same row and item.
        loader.adapter.startPlayback(loader.holder, loader.result);
    }
}
