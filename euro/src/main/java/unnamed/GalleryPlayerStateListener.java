package unnamed;

import android.util.Log;
import android.view.View;

/**
 * Switches the row between thumbnail and video according to player state.
 */
class GalleryPlayerStateListener implements PlaybackManagerPlayListener {

    final GalleryStreamUrlCallback parent;

    /**
     * Every view change goes through the parent's holder, so this listener acts on the row the URL
     * callback was built for.
     */
    GalleryPlayerStateListener(GalleryStreamUrlCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onRelease() {
        // Once released, the row shows the thumbnail and play button again and hides the surface.
        this.parent.holder.surfaceView.setVisibility(View.GONE);
        this.parent.holder.actionView.setVisibility(View.VISIBLE);
        this.parent.holder.thumbView.setVisibility(View.VISIBLE);
        this.parent.holder.placeholderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReady(int playbackState, boolean playWhenReady) {
        // While buffering, the surface is shown and the play controls are hidden.
        this.parent.holder.surfaceView.setVisibility(View.VISIBLE);
        // The placeholder stays visible in both states; only the surface, the action button and
        // the thumbnail switch.
        this.parent.holder.placeholderView.setVisibility(View.VISIBLE);
        this.parent.holder.actionView.setVisibility(View.GONE);
        this.parent.holder.thumbView.setVisibility(View.GONE);
    }

    @Override
    public void onEnded(int playbackState, boolean playWhenReady) {

        // At the end the player is released and the preview starts again from the beginning.
        PlaybackManager.getInstance().stopAndRelease();
        PlaybackManager.getInstance().resume(this.parent.adapter.activity);

    }

    @Override
    public void onIdle(int playbackState, boolean playWhenReady) {
        Log.e("STATE_IDLE", "STATE_IDLE");
        // Going idle restarts playback from a fresh URL lookup, which stops the current one first.
        GalleryAdapter.playVod(this.parent.adapter, this.parent.holder, this.parent.vod);

    }

}
