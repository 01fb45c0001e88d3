/*
 * Binds playlist-detail VOD results into item_related rows and plays an inline preview in a tapped
 * row. A tap on the image goes through PlaylistPlayClickListener to startPlayback, which stops any
 * running player and stream task and then starts a UrlStreamTask whose PlaylistStreamUrlCallback
 * plays into that holder. A tap on the play button goes through PlaylistDetailSelectClickListener,
 * which stops playback and hands the item to the PlaylistItemListener, with the clicking flag
 * guarding that call. This adapter does not react to row recycling, so playback ends only through
 * stopPlayback or the player's own callbacks.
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
import vn.galvalix.vtvgo.euro.model.url.stream.param.UrlStreamParamModel;
import vn.galvalix.vtvgo.euro.model.vodplaylistdetail.services.Result;
import vn.galvalix.vtvgo.euro.utils.AnalyticsTracker;
import vn.galvalix.vtvgo.euro.utils.BannerConfig;
import vn.galvalix.vtvgo.euro.utils.ImageLoader;
import vn.galvalix.vtvgo.euro.utils.UrlStreamTask;
import vn.galvalix.vtvgo.euro.R;

public class PlaylistDetailAdapter extends UltimateViewAdapter {

  private DateFormatter dateFormat = new DateFormatter(new Locale("vi"));

  private List<Result> items;

  android.support.v7.app.AppCompatActivity activity;

  /**
   * Replaced on each image tap by PlaylistPlayClickListener, which interrupts the previous thread
   * first.
   */
  public Thread trackingThread;

  /**
   * Receives the chosen item from the play button and from a tap on the playing video.
   */
  PlaylistItemListener listener;

  AnalyticsTracker tracker;

  /**
   * Raised by PlaylistDetailSelectClickListener while onSelect runs, so a tap arriving during that
   * call is dropped.
   */
  boolean clicking;

  /**
   * Stream lookup started by the latest startPlayback; stopPlayback cancels it.
   */
  private UrlStreamTask urlTask;

  public PlaylistDetailAdapter(final List<Result> items,
      final android.support.v7.app.AppCompatActivity activity, final PlaylistItemListener listener,
      final AnalyticsTracker tracker) {
    this.items = items;
    this.activity = activity;
    this.listener = listener;
    this.tracker = tracker;
  }

  public PlaylistDetailViewHolder createHolder(final View v) {
    return new PlaylistDetailViewHolder(this, v);
  }

  public PlaylistDetailViewHolder inflateHolder(final ViewGroup parent) {
    final LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
    // Inflated against the parent but not attached, so the parent's layout params apply and
    // RecyclerView adds the row.
    final View v = inflater.inflate(R.layout.item_related, parent, false);
    return new PlaylistDetailViewHolder(this, v);
  }

  @Override
  public RecyclerView.ViewHolder onCreateHeaderViewHolder(final ViewGroup parent) {
    return null;
  }

  @Override
  public int getAdapterItemCount() {
    return items.size();
  }

  @Override
  public long generateHeaderId(final int i) {
    // Every position reports the same header id, 0.
    return 0;
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    bindItem((PlaylistDetailViewHolder) holder, position);
  }

  @Override
  public void onBindHeaderViewHolder(final RecyclerView.ViewHolder holder, final int position) {
  }

  /**
   * Empties the backing list through the base adapter's clear helper.
   */
  public void refreshItems() {
    clear(items);
  }

  /**
   * Each result goes to index + i, so index 0 with two results fills positions 0 and 1 in input
   * order.
   */
  public void insertResults(final List<Result> newresults, final int index) {
    for (int i = 0, size = newresults.size(); i < size; i++) {
      insert(items, newresults.get(i), index + i);
    }
  }

  @Override
  public RecyclerView.ViewHolder getViewHolder(final View v) {
    return createHolder(v);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
    return inflateHolder(parent);
  }

  public void bindItem(final PlaylistDetailViewHolder vh, final int position) {
    // Without a header the valid positions are 0 to items.size() - 1; with one they are 1 to
    // items.size(), matching the shift in getItem.
    if (position < getItemCount()) {
      if (customHeaderView != null ? position > items.size() : position >= items.size()) {
        return;
      }
      if (customHeaderView != null && position <= 0) {
        return;
      } else {
        // Position 0 becomes an invisible, screen-wide row one pixel high, so no item is shown
        // there.
        if (position == 0) {
          vh.container.getLayoutParams().width = BannerConfig.screenWidth;
          vh.container.getLayoutParams().height = 1;
          vh.container.setVisibility(View.INVISIBLE);
        } else {
          // Other rows get a container one pixel wider than the screen and the configured video
          // height for the preview.
          vh.container.setVisibility(View.VISIBLE);
          vh.container.getLayoutParams().width = BannerConfig.screenWidth + 1;
          vh.container.getLayoutParams().height = BannerConfig.videoHeight;
          // A new Result is built from the entry getItem returns, which is an empty Result when
          // the position is past the list.
          final Result info = new Result(getItem(position));
          ImageLoader.load(R.drawable.tab_heart_btn, vh.iconRight);
          ImageLoader.load(R.drawable.icon_share, vh.iconLeft);
          ImageLoader.load(R.mipmap.img_placeholder, vh.iconView);
          ImageLoader.load(info.getVodImage(), vh.vodImage);
          ImageLoader.load(info.getPlaylistLogo(), vh.playlistLogo);
          // Concatenating with an empty string turns each value into text, so numbers show in
          // decimal and a null shows as the word null.
          vh.titleText.setText("" + info.getVodTitle());
          vh.viewsText.setText("" + info.getVodView());
          vh.likesText.setText("" + info.getVodLike());
          // getVodUpdate is read as epoch milliseconds, as the Date constructor expects.
          vh.dateText.setText(dateFormat.format(new Date(info
              .getVodUpdate())));
          if (!info.isPremium()) {
            vh.premiumBadge.setVisibility(View.GONE);
          } else {
            vh.premiumBadge.setVisibility(View.VISIBLE);
          }
          vh.playlistNameText.setText("" + info.getPlaylistName());
          // The play button starts out clickable and the image and surface do not. bindClicks then
          // sets a listener on vodImage, and that makes the image clickable.
          vh.playButton.setClickable(true);
          vh.vodImage.setClickable(false);
          vh.surfaceView.setClickable(false);
          bindClicks(vh, info);
        }
      }
    }
  }

  private void bindClicks(final PlaylistDetailViewHolder vh, final Result info) {
    // New listeners are made on every bind, so a recycled row acts on the item and holder it now
    // shows.
    vh.vodImage.setOnClickListener(new PlaylistPlayClickListener(this, info, vh));
    vh.playButton.setOnClickListener(new PlaylistDetailSelectClickListener(this, info));
  }

  public void stopPlayback() {
    // The player is released only when one exists, and any pending stream task is cancelled.
    if (PlaybackManager.getInstance().getPlayer() != null) {
      PlaybackManager.getInstance().stopAndRelease();
    }
    if (urlTask != null) {
      urlTask.cancel(true);
    }
    ((App) activity.getApplicationContext()).previewBlocked = false;
  }

  void startPlayback(final PlaylistDetailViewHolder holder, final Result result) {
    // Stopping first ends the previous preview and stream request before this row's request
    // starts.
    stopPlayback();
    urlTask = new UrlStreamTask(
        new PlaylistStreamUrlCallback(this, holder, result), activity, result.getVodId(),
        UrlStreamParamModel.CONTENT_TYPE.VOD);
    urlTask.execute();
  }

  public Result getItem(final int position) {
    // A custom header takes position 0, so list positions are shifted by one.
    if (customHeaderView != null) {
      // With a header, position 4 reads items.get(3). Past the end, a new empty Result is returned
      // instead of throwing.
      return position - 1 < items.size() ? items.get(position - 1) : new Result();
    }
    return position < items.size() ? items.get(position) : new Result();
  }
}
