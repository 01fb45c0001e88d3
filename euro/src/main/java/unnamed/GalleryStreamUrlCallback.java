/*
 * Receives the stream URLs for a tapped row and starts preview playback into that row's surface,
 * unless the app has blocked previews.
 */
package unnamed;

import com.google.android.exoplayer.util.Util;

import java.util.List;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.model.gallery.services.Vod;

class GalleryStreamUrlCallback implements PlaybackCallback {

    final GalleryAdapter adapter;

    final GalleryViewHolder holder;

    final Vod vod;

    GalleryStreamUrlCallback(GalleryAdapter adapter, GalleryViewHolder holder, Vod vod) {
        this.adapter = adapter;
        this.holder = holder;
        this.vod = vod;
    }

    @Override
    public void onUrlsLoaded(List<String> urls) {
        App app = (App) this.adapter.activity.getApplicationContext();

        // previewBlocked is an app-wide switch that stopPlayback clears; while it is set, the
        // loaded URLs go unused.
        if (!app.previewBlocked) {
            PlaybackManager.getInstance().reattachActivity(this.adapter.activity, holder.surfaceView, Util.TYPE_HLS, "-1");
            // Only the first URL is played, so the list must hold at least one entry.
            PlaybackManager.getInstance().play(this.adapter.activity, urls.get(0), true, new GalleryPlayerStateListener(this));
            this.holder.surfaceView.setClickable(true);
            // The surface becomes clickable only now, so tapping a playing preview opens the full
            // video.
            this.holder.surfaceView.setOnClickListener(new GalleryStopAndOpenClickListener(this));
        }
    }

}
