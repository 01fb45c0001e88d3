/*
 * Callback through which a channel list reports the tapped channel.
 */
package unnamed;

import vn.galvalix.vtvgo.euro.model.channel.service.Channel;

public interface ChannelSelectListener
{
  void onChannelSelected(Channel channel);
}
