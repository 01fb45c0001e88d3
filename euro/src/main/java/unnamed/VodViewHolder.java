/*
 * Holds the views of one vod row: text fields, thumbnail, channel logo, the SurfaceView the
 * preview plays into, the play button, the badge and the status icons. The constructor looks every
 * view up by id and starts the row in its thumbnail state; VodAdapter and PlayerStateListener then
 * switch visibilities between that state and the playing state.
 */
package unnamed;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import vn.galvalix.vtvgo.euro.R;

public class VodViewHolder extends UltimateRecyclerviewViewHolder
{
  final VodAdapter adapter;
  protected TextView titleView;
  protected TextView viewsView;
  protected TextView likesView;
  protected FrameLayout frameContainer;
  protected FrameLayout timelineFrame;
  protected ImageView thumbView;
  protected TextView dateView;
  protected TextView channelView;
  protected ImageView logoView;
  /**
   * The preview surface; VodPlayerCallback attaches the shared player to it and makes it
   * clickable.
   */
  protected SurfaceView surfaceView;
  protected ImageView playButton;
  protected ImageView premiumBadge;
  /**
   * Declared as an ImageView; bindVod loads a placeholder image into it and sets its height.
   */
  protected ImageView itemRoot;
  protected ImageView idleIcon;
  protected ImageView pendingIcon;

  public VodViewHolder(VodAdapter adapter, View itemView)
  {
    super(itemView);
    this.adapter = adapter;
    this.titleView = (TextView) itemView.findViewById(R.id.title);
    this.viewsView = (TextView) itemView.findViewById(R.id.views);
    this.likesView = (TextView) itemView.findViewById(R.id.likes);
    this.frameContainer = (FrameLayout) itemView
        .findViewById(R.id.container_player_frame_layout);
    this.timelineFrame = (FrameLayout) itemView
        .findViewById(R.id.container_timeline_frame_layout);
    this.thumbView = (ImageView) itemView.findViewById(R.id.container_thumb_frame_image_view);
    this.dateView = (TextView) itemView.findViewById(R.id.date_text);
    this.channelView = (TextView) itemView.findViewById(R.id.channel_text);
    this.logoView = (ImageView) itemView.findViewById(R.id.logo_image_view);
    this.surfaceView = (SurfaceView) itemView.findViewById(R.id.player_surface);
    this.playButton = (ImageView) itemView.findViewById(R.id.play_button);
    this.premiumBadge = (ImageView) itemView.findViewById(R.id.premium_badge_image_view);
    this.itemRoot = (ImageView) itemView.findViewById(R.id.item_root);
    this.idleIcon = (ImageView) itemView.findViewById(R.id.idle_icon_image_view);
    this.pendingIcon = (ImageView) itemView.findViewById(R.id.pending_icon_image_view);
    // Called after all lookups because showThumbnail uses the thumbnail, surface and badge views.
    showThumbnail();
  }

  /**
   * The idle look of a row: play button and thumbnail visible, surface gone and premium badge
   * hidden, until bindVod shows the badge for premium vods.
   */
  public void showThumbnail()
  {
    // When the layout has no play button, the other three views are left untouched.
    if (this.playButton != null)
    {
      this.playButton.setVisibility(View.VISIBLE);
      this.thumbView.setVisibility(View.VISIBLE);
      this.surfaceView.setVisibility(View.GONE);
      this.premiumBadge.setVisibility(View.GONE);
    }
  }
}
