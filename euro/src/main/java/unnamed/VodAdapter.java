/*
 * Shows a list of Vod items as rows that can play an inline preview, with one shared player for
 * the whole list. A tap on a row's play button calls startPlayback, which stops any earlier
 * preview, remembers the row as playingHolder and runs a UrlStreamTask whose VodPlayerCallback
 * starts the PlaybackManager on that row's surface. A tap on the thumbnail, or on a playing
 * surface, stops playback and hands the vod to the VodSelectListener. Recycling a row restores its
 * thumbnail look and stops the preview if that row was the one playing.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.model.detailchanel.services.Vod;
import vn.galvalix.vtvgo.euro.model.url.stream.param.UrlStreamParamModel;
import vn.galvalix.vtvgo.euro.utils.AnalyticsTracker;
import vn.galvalix.vtvgo.euro.utils.BannerConfig;
import vn.galvalix.vtvgo.euro.utils.ImageLoader;
import vn.galvalix.vtvgo.euro.utils.UrlStreamTask;
import vn.galvalix.vtvgo.euro.R;

public class VodAdapter extends UltimateViewAdapter
{

  /**
   * Package-private so the callbacks and listeners can reach the activity and its App object.
   */
  android.support.v7.app.AppCompatActivity activity;
  private List<Vod> vods;
  /**
   * Package-private so the click listeners can report the vod to open.
   */
  VodSelectListener selectListener;
  /**
   * Read by VodTitleTrackRunnable on a background thread.
   */
  AnalyticsTracker tracker;
  /**
   * The pending stream-URL fetch; stopPlayback cancels it whenever playback stops or a new preview
   * starts.
   */
  private UrlStreamTask fetchTask;
  /**
   * The row whose preview plays or is being loaded.
   */
  private VodViewHolder playingHolder;
  /**
   * Set while a thumbnail tap is handled, so a nested tap during that handling returns early.
   */
  boolean clickLocked;
  /**
   * The latest background thread reporting a play tap; VodClickListener interrupts it before
   * starting another.
   */
  public Thread trackingThread;

  public VodAdapter(List<Vod> vods, android.support.v7.app.AppCompatActivity activity,
      VodSelectListener selectListener, AnalyticsTracker tracker)
  {
    this.vods = vods;
    this.activity = activity;
    this.selectListener = selectListener;
    this.tracker = tracker;
  }


  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder)
  {
    resetHolder((VodViewHolder)holder);

  }

  public void resetHolder(VodViewHolder holder)
  {
    super.onViewRecycled(holder);
    // Puts the row back in its idle look before it is reused.
    holder.showThumbnail();
    ImageCache.clear(holder.itemView);

    // Recycling the playing row stops the shared preview, because the player may be drawing into
    // this row's surface; another row's preview plays on.
    if (holder == this.playingHolder)
    {
      stopPlayback();
    }
  }

  public VodViewHolder createVodHolder(View view)
  {
    return new VodViewHolder(this, view);
  }

  public VodViewHolder inflateVodHolder(ViewGroup parent)
  {
    View itemView = LayoutInflater.from(activity.getApplicationContext()).inflate(
        R.layout.item_vod_player, parent, false);
    return new VodViewHolder(this, itemView);
  }

  @Override
  public RecyclerView.ViewHolder getViewHolder(View view)
  {
    return createVodHolder(view);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent)
  {
    return inflateVodHolder(parent);
  }

  /**
   * Inserts the new items in order from startIndex, e.g. two items at 0 go to indices 0 and 1.
   */
  public void addVods(List<Vod> vods, int startIndex)
  {
    int i = 0;
    int l = vods.size();
    while (i < l)
    {
      insert(this.vods, vods.get(i), i + startIndex);
      i++;
    }
  }

  public void refreshVods()
  {
    clear(vods);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    bindVod((VodViewHolder)holder, position);

  }

  @Override
  public int getAdapterItemCount()
  {
    return this.vods.size();
  }

  @Override
  public long generateHeaderId(int position)
  {
    // Every row gets the same header id, 0.
    return 0;
  }

  public void bindVod(VodViewHolder holder, int position)
  {
    // With a header row, positions 1 to vods.size() pass, and without one 0 to size-1.
    if ((position < getItemCount())
        && ((this.customHeaderView != null) && (position <= this.vods.size()) || ((this.customHeaderView == null) && (position < this.vods
            .size())))
        && ((this.customHeaderView == null) || (position > 0)))
    {
      // The first row is shrunk to a hidden one-pixel spacer
      if (position == 0)
      {
        holder.timelineFrame.getLayoutParams().width = BannerConfig.screenWidth;
        holder.timelineFrame.getLayoutParams().height = 1;
        holder.timelineFrame.setVisibility(View.INVISIBLE);
      }
      else
      {
        holder.timelineFrame.setVisibility(View.VISIBLE);
        holder.timelineFrame.getLayoutParams().width = BannerConfig.screenWidth + 1;
        holder.timelineFrame.getLayoutParams().height = BannerConfig.videoHeight;
        holder.itemRoot.getLayoutParams().height = BannerConfig.videoHeight;
        // Update dates are formatted for the Vietnamese locale.
        DateFormatter formatterDate = new DateFormatter(new Locale("vi"));
        Vod vod = new Vod(getVodAt(position));
        if (vod != null)
        {
          ImageLoader.load(vod.getVodImage(), holder.thumbView);
          ImageLoader.load(vod.getChannelLogo(), holder.logoView);
          ImageLoader.load(R.drawable.ic_vod_pending, holder.pendingIcon);
          ImageLoader.load(R.drawable.ic_vod_idle, holder.idleIcon);
          ImageLoader.load(R.mipmap.img_placeholder, holder.itemRoot);
          ImageLoader.load(vod.getVodImage(), holder.playButton);
          ImageLoader.load(vod.getChannelLogo(), holder.logoView);
          holder.titleView.setText(vod.getVodTitle());
          holder.viewsView.setText("" + vod.getVodView());
          holder.likesView.setText("" + vod.getVodLike());

          if (!vod.isPremium())
          {
            holder.premiumBadge.setVisibility(View.GONE);
          }
          else
          {
            holder.premiumBadge.setVisibility(View.VISIBLE);
          }

          holder.thumbView.setClickable(true);
          holder.playButton.setClickable(false);
          // The surface stays unclickable until VodPlayerCallback starts a preview in it.
          holder.surfaceView.setClickable(false);
          bindClickListeners(holder, vod);
          holder.dateView.setText(formatterDate.format(new Date(vod.getVodUpdate())));
          holder.channelView.setText(vod.getChannelName());
        }
      }
    }
  }

  /**
   * The play button starts an inline preview of this row; the thumbnail opens the vod through the
   * select listener.
   */
  private void bindClickListeners(VodViewHolder holder, Vod vod)
  {
    holder.playButton.setOnClickListener(new VodClickListener(this, vod, holder));
    holder.thumbView.setOnClickListener(new VodSelectClickListener(this, vod));
  }

  /**
   * Releases the shared player if one exists, cancels any pending URL fetch and clears the App's
   * previewBlocked flag; with nothing playing or pending, only the flag changes.
   */
  public void stopPlayback()
  {
    if (PlaybackManager.getInstance().player != null)
    {
      PlaybackManager.getInstance().stopAndRelease();
    }
    if (this.fetchTask != null)
    {
      this.fetchTask.cancel(true);
    }
    ((App)this.activity.getApplicationContext()).previewBlocked = false;
  }

  /**
   * Stops the previous preview and fetch before the new one begins; the callback is given this row
   * and vod so it can start playback once the URLs arrive.
   */
  void startPlayback(VodViewHolder holder, Vod vod)
  {
    stopPlayback();
    this.playingHolder = holder;
    this.fetchTask = new UrlStreamTask(new VodPlayerCallback(this, holder, vod), this.activity,
        vod.getVodId(), UrlStreamParamModel.CONTENT_TYPE.VOD);
    this.fetchTask.execute();
  }

  @Override
  public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent)
  {
    return null;
  }

  @Override
  public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position)
  {
  }

  /**
   * Removes the header offset and returns an empty Vod past the end, e.g. with a header, position
   * 3 reads vods[2].
   */
  public Vod getVodAt(int position)
  {
    if (customHeaderView != null)
      position--;
    return (position < this.vods.size()) ? this.vods.get(position) : new Vod();
  }

 
}
