/*
 * Starts a row's inline HLS preview once its stream URLs are loaded, unless the App has
 * previewBlocked set. PlaybackManager is attached to the row's surface and plays with a
 * ChannelVodPlayerStateListener that swaps surface and poster; the surface then opens the item on
 * tap.
 */
package unnamed;

import com.google.android.exoplayer.util.Util;

import java.util.List;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.model.vod.services.Result;

class ChannelVodStreamUrlCallback implements PlaybackCallback {
    final ChannelVodAdapter adapter;
    final ChannelVodViewHolder holder;
    final Result result;

    ChannelVodStreamUrlCallback(ChannelVodAdapter adapter, ChannelVodViewHolder holder, Result result) {
        this.adapter = adapter;
        this.holder = holder;
        this.result = result;
    }

    @Override
    public void onUrlsLoaded(List<String> urls) {
        if (((App) adapter.activity.getApplication()).previewBlocked) {
            return;
        }
        PlaybackManager.getInstance().reattachActivity(adapter.activity, holder.videoSurface, Util.TYPE_HLS, "-1");
        // Only the first URL is played; later entries go unused.
        PlaybackManager.getInstance().play(adapter.activity, urls.get(0), true, new ChannelVodPlayerStateListener(this));
        holder.videoSurface.setClickable(true);
        holder.videoSurface.setOnClickListener(new ChannelVodStopAndOpenClickListener(this));
    }
}
