package unnamed;

import android.util.Log;
import android.view.View;

/**
 * Swaps a row between poster and video surface as the player changes state.
 */
class PlayerStateListener4 implements PlayerStateCallback2 {
    final PlayerLoadCallback loader;

    PlayerStateListener4(PlayerLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void onPlaybackStart() {
        // On start the surface is hidden and the poster and thumbnail are shown again.
        loader.holder.videoSurface.setVisibility(View.GONE);
        loader.holder.posterImage.setVisibility(View.VISIBLE);
        loader.holder.thumbnail.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlaybackStop(int state, boolean ended) {
        loader.holder.videoSurface.setVisibility(View.VISIBLE);
        loader.holder.posterImage.setVisibility(View.GONE);
        loader.holder.thumbnail.setVisibility(View.GONE);
    }

    @Override
    public void onPlaybackEnd(int state, boolean ended) {
        // The player is stopped before it is released for the activity.
        PlayerManager.getInstance().stop();
        PlayerManager.getInstance().release(loader.adapter.activity);
    }

    @Override
    public void onPlaybackIdle(int state, boolean ended) {
        Log.e("STATE_IDLE", "STATE_IDLE");
        // An idle player triggers a fresh playback attempt for the same row and item.
        loader.adapter.startPlayback(loader.holder, loader.result);
    }
}
