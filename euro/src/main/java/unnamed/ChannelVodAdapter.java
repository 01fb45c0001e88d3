/*
 * Binds a list of VOD results into rows of the item_related layout and plays an inline preview in
 * one row at a time. A tap on a row's poster goes through ChannelPlayClickListener to
 * startPlayback, which stops the current player and stream task, remembers the holder, and starts
 * a UrlStreamTask whose callback plays into that row. stopPlayback is the shared teardown step,
 * called before a new start, when the playing row is recycled, and before opening channel details.
 * A tap on a row's info area opens DetailChanelActivity for the channel read from the Result
 * stored in that view's tag.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.DetailChanelActivity;
import vn.galvalix.vtvgo.euro.model.url.stream.param.UrlStreamParamModel;
import vn.galvalix.vtvgo.euro.model.vod.services.Result;
import vn.galvalix.vtvgo.euro.utils.AnalyticsTracker;
import vn.galvalix.vtvgo.euro.utils.BannerConfig;
import vn.galvalix.vtvgo.euro.utils.ImageLoader;
import vn.galvalix.vtvgo.euro.utils.UrlStreamTask;
import vn.galvalix.vtvgo.euro.R;

public class ChannelVodAdapter extends UltimateViewAdapter implements View.OnClickListener {

  /**
   * The adapter itself; bindItem attaches it to each row's infoLayout, so onClick below opens the
   * channel detail screen.
   */
  private View.OnClickListener clickListener = ChannelVodAdapter.this;

  /**
   * Formats update times for dateText using Vietnamese locale rules.
   */
  private DateFormatter dateFormat = new DateFormatter(new Locale("vi"));

  private List<Result> items;

  ResultCallback listener;

  android.support.v7.app.AppCompatActivity activity;

  /**
   * Shared with ChannelPlayClickListener, which interrupts and replaces it on each poster tap.
   */
  public Thread trackingThread;

  private ChannelVodViewHolder currentHolder;

  AnalyticsTracker tracker;

  /**
   * Stream lookup started by the latest startPlayback; stopPlayback cancels it.
   */
  private UrlStreamTask urlTask;

  /**
   * The row whose video plays or is being loaded.
   */
  private ChannelVodViewHolder playingHolder;

  boolean busy;

  public ChannelVodAdapter(final android.support.v7.app.AppCompatActivity activity,
      final List<Result> items, final ResultCallback listener,
      final AnalyticsTracker tracker) {
    this.items = items;
    this.listener = listener;
    this.activity = activity;
    this.tracker = tracker;
  }

  public ChannelVodViewHolder createHolder(final View v) {
    return new ChannelVodViewHolder(this, v);
  }

  public ChannelVodViewHolder inflateHolder(final ViewGroup parent) {
    // Inflated against the parent but not attached (false), so the parent's layout params apply
    // and RecyclerView adds the row itself.
    final LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
    final View v = inflater.inflate(R.layout.item_related, parent, false);
    currentHolder = new ChannelVodViewHolder(this, v);
    return currentHolder;
  }

  @Override
  public RecyclerView.ViewHolder onCreateHeaderViewHolder(final ViewGroup parent) {
    // No header holder is created here, yet getItem and bindItem still allow for a
    // customHeaderView set on the base class.
    return null;
  }

  @Override
  public int getAdapterItemCount() {
    return items.size();
  }

  @Override
  public long generateHeaderId(final int i) {
    return -1;
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    bindItem((ChannelVodViewHolder) holder, position);
  }

  @Override
  public void onBindHeaderViewHolder(final RecyclerView.ViewHolder holder, final int position) {
  }

  /**
   * Each result goes to index + i, which keeps the input order: index 2 with three results fills
   * positions 2, 3 and 4.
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

  public void bindItem(final ChannelVodViewHolder vh, final int position) {
    // Without a header the valid positions run from 0 to items.size() - 1; with one they run from
    // 1 to items.size(), so 5 items give 1 through 5, because getItem subtracts one.
    if (position < getItemCount()) {
      if (customHeaderView != null ? position > items.size() : position >= items.size()) {
        return;
      }
      if (customHeaderView != null && position <= 0) {
        return;
      } else {

        // Position 0 is collapsed into an invisible row that is screen wide and one pixel high, so
        // no item is shown there.
        if (position == 0) {
          vh.progressContainer.getLayoutParams().width = BannerConfig.screenWidth;
          vh.progressContainer.getLayoutParams().height = 1;
          vh.progressContainer.setVisibility(View.INVISIBLE);
        } else if (position < getItemCount()) {
          if (customHeaderView != null ? position > items.size() : position >= items.size()) {
            return;
          }
          if (customHeaderView != null && position <= 0) {
            return;
          } else {

            // Other rows get a container one pixel wider than the screen and the configured video
            // height, the area where the preview plays.
            vh.progressContainer.setVisibility(View.VISIBLE);
            vh.progressContainer.getLayoutParams().width = BannerConfig.screenWidth + 1;
            vh.progressContainer.getLayoutParams().height = BannerConfig.videoHeight;
            // The placeholder height follows the container height so both scale together.
            vh.placeholderImage.getLayoutParams().height = BannerConfig.videoHeight;
            // getItem returns the list entry, or an empty Result when the position is past the
            // list; the row binds a new Result built from it.
            final Result item = new Result(getItem(position));
            if (item != null) {
              vh.titleText.setText("" + item.getVodTitle());
              vh.viewsText.setText("" + item.getVodView());
              vh.likesText.setText("" + item.getVodLike());
              // getVodUpdate is read as milliseconds since the epoch, which is what the Date
              // constructor expects.
              vh.dateText.setText(dateFormat.format(new Date(item.getVodUpdate())));
              if (!item.isPremium()) {
                vh.premiumBadge.setVisibility(View.GONE);
              } else {
                vh.premiumBadge.setVisibility(View.VISIBLE);
              }
              vh.channelNameText.setText(item.getChannelName());
              // Thumbnail taps select the item. Poster and surface are first set not clickable,
              // but bindClicks then gives posterImage a listener, and View.setOnClickListener
              // makes a view clickable again.
              vh.thumbnail.setClickable(true);
              vh.posterImage.setClickable(false);
              vh.videoSurface.setClickable(false);
              bindClicks(vh, item);
              // The Result is stored as the tag so that onClick can read the channel back from the
              // tapped view.
              vh.infoLayout.setTag(item);
              ImageLoader.load(R.drawable.tab_heart_btn, vh.shareIcon);
              ImageLoader.load(R.drawable.icon_share, vh.favoriteIcon);
              ImageLoader.load(R.mipmap.img_placeholder, vh.placeholderImage);
              ImageLoader.load(item.getVodImage(), vh.thumbnail);
              ImageLoader.load(item.getChannelLogo(), vh.channelLogo);
              vh.infoLayout.setOnClickListener(clickListener);
            }
          }
        }
      }
    }
  }

  @Override
  public void onClick(final View v) {
    // Playback stops before the detail screen opens so that no preview keeps running behind it.
    stopPlayback();
    final Result chanel = (Result) v.getTag();
    final Bundle b = new Bundle();
    b.putLong("chanel_id", chanel.getChannelId());
    b.putString("chanel_name", chanel.getChannelName());
    b.putInt("page", 1);
    final Intent i = new Intent(activity, DetailChanelActivity.class);
    i.putExtras(b);
    activity.startActivity(i);
  }

  private void bindClicks(final ChannelVodViewHolder holder, final Result info) {
    // Every bind creates new listeners that hold the current holder and item, so a recycled row
    // acts on the item it now shows.
    holder.posterImage.setOnClickListener(new ChannelPlayClickListener(this, info, holder));
    holder.thumbnail.setOnClickListener(new ChannelVodSelectClickListener(this, info));
  }

  public void stopPlayback() {
    // The player is released only when one exists, and any pending stream task is cancelled.
    if (PlaybackManager.getInstance().getPlayer() != null) {
      PlaybackManager.getInstance().stopAndRelease();
    }
    if (urlTask != null) {
      urlTask.cancel(true);
    }
    ((App) activity.getApplication()).previewBlocked = false;
  }

  void startPlayback(final ChannelVodViewHolder holder, final Result result) {
    // Stopping first means a new play tap ends the previous row's preview and stream request
    // before this row's request starts.
    stopPlayback();
    // Kept so that recycleHolder can tell whether the recycled row is the one playing.
    playingHolder = holder;
    urlTask = new UrlStreamTask(
        new ChannelVodStreamUrlCallback(this, holder, result), activity, result.getVodId(),
        UrlStreamParamModel.CONTENT_TYPE.VOD);
    urlTask.execute();
  }

  @Override
  public void onViewRecycled(final RecyclerView.ViewHolder holder) {
    recycleHolder((ChannelVodViewHolder) holder);
  }

  /**
   * A recycled holder returns to poster state, its views are cleared and its playback is stopped;
   * another row's video plays on.
   */
  public void recycleHolder(final ChannelVodViewHolder holder) {
    super.onViewRecycled(holder);
    holder.showPoster();
    ImageCache.clear(holder.itemView);
    if (holder == playingHolder) {
      stopPlayback();
    }
  }

  public Result getItem(final int position) {
    // A custom header takes position 0, so list positions are shifted by one.
    if (customHeaderView != null) {
      // With a header, position 3 reads items.get(2). A position past the list returns a new empty
      // Result instead of throwing.
      return position - 1 < items.size() ? items.get(position - 1) : new Result();
    }
    return position < items.size() ? items.get(position) : new Result();
  }
}
