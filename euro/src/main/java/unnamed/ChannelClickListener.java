/*
 * Forwards a tap on a channel row to the adapter's ChannelSelectListener, passing the channel
 * captured when the row was bound.
 */
package unnamed;

import android.view.View;

import vn.galvalix.vtvgo.euro.model.channel.service.Channel;

class ChannelClickListener implements View.OnClickListener
{
  final ChannelAdapter adapter;
  final Channel channel;
  
  ChannelClickListener(ChannelAdapter adapter, Channel channel)
  {
    this.adapter = adapter;
    this.channel = channel;
  }
  
  public void onClick(View view)
  {
    this.adapter.selectionListener.onChannelSelected(this.channel);
  }
}
