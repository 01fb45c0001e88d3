/*
 * Holds the views of one news row, found once by id, and resets the row to its idle look:
 * thumbnail and play button shown, video surface and premium badge hidden. NewsAdapter fills these
 * views when binding and calls showDefaultState again when the row is recycled.
 * NewsPlayerStateListener swaps the thumbnail and the surface as playback becomes ready or is
 * released.
 */
package unnamed;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import vn.galvalix.vtvgo.euro.R;

public class NewsViewHolder extends UltimateRecyclerviewViewHolder {
	protected TextView titleView;
	protected TextView viewCountView;
	protected TextView likeCountView;
	protected FrameLayout infoLayout;
	protected FrameLayout dividerLayout;
	protected ImageView playButton;
	protected TextView dateView;
	protected TextView channelNameView;
	protected ImageView channelLogoView;
	protected SurfaceView surfaceView;
	protected ImageView thumbnailView;
	protected ImageView premiumBadge;
	protected ImageView coverView;
	protected ImageView iconView;
	protected ImageView backgroundView;

	/**
	 * Back-reference to the adapter that created this holder.
	 */
	final NewsAdapter adapter;

	public NewsViewHolder(NewsAdapter adapter, View view) {
		super(view);

		this.adapter = adapter;
		this.titleView = (TextView) view.findViewById(R.id.title_view);
		this.viewCountView = (TextView) view.findViewById(R.id.view_count_view);
		this.likeCountView = (TextView) view.findViewById(R.id.like_count_view);
		this.infoLayout = (FrameLayout) view.findViewById(R.id.info_layout);
		this.dividerLayout = (FrameLayout) view.findViewById(R.id.divider_layout);
		this.playButton = (ImageView) view.findViewById(R.id.play_button);
		this.dateView = (TextView) view.findViewById(R.id.date_view);
		this.channelNameView = (TextView) view.findViewById(R.id.channel_name_view);
		this.channelLogoView = (ImageView) view.findViewById(R.id.channel_logo_view);
		this.surfaceView = (SurfaceView) view.findViewById(R.id.surface);
		this.thumbnailView = (ImageView) view.findViewById(R.id.thumbnail);
		this.premiumBadge = (ImageView) view.findViewById(R.id.premium_badge);
		this.coverView = (ImageView) view.findViewById(R.id.cover_view);
		this.iconView = (ImageView) view.findViewById(R.id.icon_view);
		this.backgroundView = (ImageView) view.findViewById(R.id.background_view);

		// Called at construction so a fresh row starts idle before its first bind.
		showDefaultState();
	}

	public void showDefaultState() {
		// Only thumbnailView is null-checked. When it is present, the play button, surface and
		// badge are used without checks, so the layout must contain all four.
		if (thumbnailView != null) {
			thumbnailView.setVisibility(ImageView.VISIBLE);
			playButton.setVisibility(ImageView.VISIBLE);
			surfaceView.setVisibility(ImageView.GONE);
			premiumBadge.setVisibility(ImageView.GONE);
		}
	}
}
