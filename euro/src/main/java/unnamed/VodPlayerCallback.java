/*
 * Receives the stream URLs fetched for one row. Unless the App's previewBlocked flag is set, it
 * attaches the shared player to that row's surface with the HLS type and plays the first URL.
 * State changes go to a PlayerStateListener, and a tap on the playing surface stops playback and
 * opens the vod.
 */
package unnamed;

import com.google.android.exoplayer.util.Util;

import java.util.List;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.model.detailchanel.services.Vod;

class VodPlayerCallback implements PlaybackCallback
{
  final VodAdapter adapter;
  final VodViewHolder holder;
  final Vod vod;

  VodPlayerCallback(VodAdapter adapter, VodViewHolder holder, Vod vod)
  {
    this.adapter = adapter;
    this.holder = holder;
    this.vod = vod;
  }

  @Override
  public void onUrlsLoaded(List<String> urls)
  {
    if (!((App)this.adapter.activity.getApplication()).previewBlocked)
    {
      PlaybackManager.getInstance().reattachActivity(this.adapter.activity, this.holder.surfaceView, Util.TYPE_HLS, "-1");
      PlaybackManager.getInstance().play(this.adapter.activity, urls.get(0), true, new PlayerStateListener(this));
      this.holder.surfaceView.setClickable(true);
      this.holder.surfaceView.setOnClickListener(new VodStopAndOpenClickListener(this));
    }
  }
}
