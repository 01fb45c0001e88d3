/*
 * Holds the views of one related-video row, found once by id, and puts the row into its idle look:
 * thumbnail and play button visible, video surface and premium badge hidden. Its fields and view
 * ids match NewsViewHolder's, so both holders read the same ids from a row layout. Each holder
 * keeps a reference to the RelatedAdapter that made it.
 */
package unnamed;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import vn.galvalix.vtvgo.euro.R;

public class RelatedViewHolder extends UltimateRecyclerviewViewHolder {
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
	final RelatedAdapter adapter;

	public RelatedViewHolder(RelatedAdapter adapter, View view) {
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

		// Runs at construction so a new row starts idle before any data is bound.
		showDefaultState();
	}

	/**
	 * Sets starting state of ViewHolder.
	 */
	public void showDefaultState() {
		// A null thumbnail skips all four updates, not just its own. When the thumbnail is
		// present, the play button, surface and badge must also exist in the layout.
		if (thumbnailView != null) {
			thumbnailView.setVisibility(ImageView.VISIBLE);
			playButton.setVisibility(ImageView.VISIBLE);
			surfaceView.setVisibility(ImageView.GONE);
			premiumBadge.setVisibility(ImageView.GONE);
		}
	}
}
