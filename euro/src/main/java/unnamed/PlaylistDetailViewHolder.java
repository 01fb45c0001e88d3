/*
 * Looks up and keeps the views of one item_related row for PlaylistDetailAdapter. The adapter
 * sizes the container and fills the texts, images and badge at bind time, and the playback
 * callbacks switch between the poster state (image and play button shown, surface hidden) and the
 * playing state (surface shown). The constructor puts every new row into the poster state.
 */
package unnamed;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import vn.galvalix.vtvgo.euro.R;

public class PlaylistDetailViewHolder extends UltimateRecyclerviewViewHolder {

  final PlaylistDetailAdapter adapter;

  protected TextView titleText,

  viewsText,

  likesText,

  dateText,

  playlistNameText;

  protected ImageView iconView,

  iconLeft,

  iconRight,

  playlistLogo,

  premiumBadge,

  vodImage;

  /**
   * container is the progress_container that bindItem sizes to the screen width and video height,
   * or collapses for position 0.
   */
  protected FrameLayout container,

  overlayLayout;

  protected RelativeLayout infoLayout;

  protected ImageView playButton;

  /**
   * The surface the preview video renders into; it stays hidden until the player reports that it
   * is ready.
   */
  protected SurfaceView surfaceView;

  public PlaylistDetailViewHolder(final PlaylistDetailAdapter adapter, final View view) {
    super(view);
    this.adapter = adapter;
    titleText = (TextView) view.findViewById(R.id.related_item_title);
    viewsText = (TextView) view.findViewById(R.id.related_item_views_text);
    likesText = (TextView) view.findViewById(R.id.related_item_likes_text);
    overlayLayout = (FrameLayout) view.findViewById(R.id.surface_overlay);
    container = (FrameLayout) view.findViewById(R.id.progress_container);
    playButton = (ImageView) view.findViewById(R.id.related_item_play_button);
    dateText = (TextView) view.findViewById(R.id.related_item_date);
    playlistNameText = (TextView) view.findViewById(R.id.related_item_playlistname);
    playlistLogo = (ImageView) view.findViewById(R.id.related_item_playlist_logo);
    surfaceView = (SurfaceView) view.findViewById(R.id.video_view);
    vodImage = (ImageView) view.findViewById(R.id.vod_image);
    premiumBadge = (ImageView) view.findViewById(R.id.premium);
    iconView = (ImageView) view.findViewById(R.id.icon_view);
    infoLayout = (RelativeLayout) view.findViewById(R.id.info_layout);
    iconLeft = (ImageView) view.findViewById(R.id.icon_left);
    iconRight = (ImageView) view.findViewById(R.id.icon_right);
    // New rows start in the poster state, before any bind.
    showPlaceholder();
  }

  /**
   * Shows the still image and play button, hides the video surface and the premium badge; bindItem
   * shows the badge again for premium items.
   */
  public void showPlaceholder() {
    // Only vodImage is null-checked, so a layout without vod_image leaves every view unchanged.
    if (vodImage != null) {
      vodImage.setVisibility(View.VISIBLE);
      playButton.setVisibility(View.VISIBLE);
      surfaceView.setVisibility(View.GONE);
      premiumBadge.setVisibility(View.GONE);
    }
  }
}
