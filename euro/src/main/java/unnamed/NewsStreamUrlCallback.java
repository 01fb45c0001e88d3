/*
 * Receives the resolved stream URLs for a row. Unless the application has blocked previews, it
 * plays the first URL as HLS on the row's surface and makes that surface open the item when
 * tapped.
 */
package unnamed;

import com.google.android.exoplayer.util.Util;

import java.util.List;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.model.news.services.Result;

class NewsStreamUrlCallback implements PlaybackCallback {
    final NewsAdapter adapter;
    final NewsViewHolder holder;
    final Result result;

    NewsStreamUrlCallback(NewsAdapter adapter, NewsViewHolder holder, Result result) {
        this.adapter = adapter;
        this.holder = holder;
        this.result = result;
    }

    @Override
    public void onUrlsLoaded(List<String> urls) {
        if(!((App) adapter.activity.getApplication()).previewBlocked){
            // Init playback
            PlaybackManager.getInstance().reattachActivity(adapter.activity, holder.surfaceView, Util.TYPE_HLS, "-1");
            // Only the first URL is used, so the list must hold at least one entry.
            PlaybackManager.getInstance().play(adapter.activity, urls.get(0), true, new NewsPlayerStateListener(this));
        holder.surfaceView.setClickable(true);
        holder.surfaceView.setOnClickListener(new NewsStopAndOpenClickListener(this));
        }
    }
}
