/*
 * Holds the root, thumbnail and logo views of one channel row for ChannelAdapter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import vn.galvalix.vtvgo.euro.R;

public class ChannelViewHolder extends UltimateRecyclerviewViewHolder
{
  final ChannelAdapter adapter;
  protected View itemRoot;
  protected ImageView logoView;
  protected ImageView thumbView;
  
  public ChannelViewHolder(ChannelAdapter adapter, View itemView, boolean isItem)
  {
    super(itemView);
    this.adapter = adapter;
    // Only inflated rows look up their views; with isItem false all three fields stay null.
    if (isItem) {
      this.itemRoot = itemView;
      this.thumbView = (ImageView) itemView.findViewById(R.id.thumb);
      this.logoView = (ImageView) itemView.findViewById(R.id.logo);
    }
  }
}
