/*
 * Binds a list of Channel items into a recycler list, one row per channel with a thumbnail and a
 * logo sized from BannerConfig. The recycler calls onCreateViewHolder and onBindViewHolder, which
 * forward to inflateChannelHolder and bindChannel; getViewHolder wraps an existing view without
 * looking up its image views. Each bound row gets a ChannelClickListener that reports its channel
 * to the ChannelSelectListener passed to the constructor. The header hooks create nothing, bind
 * nothing and give -1 as the header id.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

import vn.galvalix.vtvgo.euro.model.channel.service.Channel;
import vn.galvalix.vtvgo.euro.utils.BannerConfig;
import vn.galvalix.vtvgo.euro.utils.ImageLoader;
import vn.galvalix.vtvgo.euro.R;

public class ChannelAdapter extends UltimateViewAdapter
{

 
  private Context context;
  
  /**
   * Assigned by reference, so getAdapterItemCount reflects changes the caller makes to this same
   * list.
   */
  private List<Channel> channels;
  /**
   * Package-private so ChannelClickListener can reach it when a row is tapped.
   */
  ChannelSelectListener selectionListener;
  
  public ChannelAdapter(Context context, List<Channel> channels,
      ChannelSelectListener channelSelectListener)
  {
    this.channels = channels;
    this.selectionListener = channelSelectListener;
    this.context = context;
  }
  
  public ChannelViewHolder createChannelHolder(View view)
  {
    // With isItem false the holder's itemRoot, thumbView and logoView stay null, so such a holder
    // has no image views for bindChannel to size.
    return new ChannelViewHolder(this, view, false);
  }
  
  public ChannelViewHolder inflateChannelHolder(ViewGroup parent)
  {
    // attachToRoot is false because the recycler adds the row to its parent itself.
    View itemView = LayoutInflater.from(context.getApplicationContext()).inflate(
        R.layout.item_channel, parent, false);
    return new ChannelViewHolder(this, itemView, true);
  }
  
  @Override
  public int getAdapterItemCount()
  {
    return this.channels.size();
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
  
  @Override
  public long generateHeaderId(int position)
  {
    return -1L;
  }
  
  public void bindChannel(ChannelViewHolder holder, int position)
  {
    // When a header view exists (customHeaderView non-null) position 0 is the header, so only positions 1 to size
    // pass; without one, 0 to size-1 pass.
    if ((position < getItemCount())
        && ((this.customHeaderView != null) && (position <= this.channels.size()) || ((this.customHeaderView == null) && (position < this.channels
            .size())))
        && ((this.customHeaderView == null) || (position > 0)))
    {
      // A header row shifts the channels down by one.
      Channel channel = this.channels.get(this.customHeaderView != null ? position - 1 : position);
      // The thumbnail is half of BannerConfig.videoHeight high; the logo is an eighth of that
      // height and an eighth of the screen width, e.g. a 400 px video height gives a 200 px
      // thumbnail and a 50 px high logo.
      holder.thumbView.getLayoutParams().height = BannerConfig.videoHeight / 2;
      holder.logoView.getLayoutParams().height = BannerConfig.videoHeight / 8;
      holder.logoView.getLayoutParams().width = BannerConfig.screenWidth / 8;
      ImageLoader.load(channel.getThumb(), holder.thumbView);
      ImageLoader.load(channel.getLogo(), holder.logoView);
      // A new listener on each bind captures this row's channel, so a recycled row reports the
      // channel it now shows.
      holder.itemRoot.setOnClickListener(new ChannelClickListener(this,
          channel));
    }
  }
  @Override
  public RecyclerView.ViewHolder getViewHolder(View view)
  {
    return createChannelHolder(view);
  }
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent)
  {
    return inflateChannelHolder(parent);
  }
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    bindChannel((ChannelViewHolder)holder, position);
  }
}
