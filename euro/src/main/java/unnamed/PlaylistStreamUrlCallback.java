/*
 * Receives the stream URLs that a UrlStreamTask fetched for one playlist row and starts preview
 * playback into that row. Playback is skipped while the App's previewBlocked flag is set.
 * Otherwise the player is attached to the row's surface as an HLS stream, plays the first URL with
 * a PlaylistPlayerStateListener for this row, and a tap on the surface stops playback and opens
 * the item.
 */
package unnamed;

import com.google.android.exoplayer.util.Util;

import java.util.List;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.model.vodplaylistdetail.services.Result;

class PlaylistStreamUrlCallback implements PlaybackCallback {

  final PlaylistDetailAdapter adapter;

  final PlaylistDetailViewHolder holder;

  final Result result;

  PlaylistStreamUrlCallback(final PlaylistDetailAdapter adapter, final PlaylistDetailViewHolder holder,
      final Result result) {
    this.adapter = adapter;
    this.holder = holder;
    this.result = result;
  }

  @Override
  public void onUrlsLoaded(final List<String> cdns) {
    if (!((App) adapter.activity.getApplicationContext()).previewBlocked) {
      PlaybackManager.getInstance().reattachActivity(adapter.activity, holder.surfaceView, Util.TYPE_HLS, "-1");
      // Only the first URL is used, so the list must hold at least one entry.
      PlaybackManager.getInstance().play(adapter.activity, cdns.get(0), true, new PlaylistPlayerStateListener(this));
      holder.surfaceView.setClickable(true);
      // The surface is made clickable once playback starts, so that tapping the playing video
      // stops it and opens the item.
      holder.surfaceView.setOnClickListener(new PlaylistStopAndOpenClickListener(this));
    }
  }
}
