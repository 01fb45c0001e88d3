/*
 * Holds the views of one gallery video row, looked up once from the inflated layout.
 * GalleryAdapter fills in the text, images and sizes. GalleryPlayerStateListener and
 * showDefaultState switch the row between two looks: the thumbnail with its play button, and the
 * visible video surface.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import vn.galvalix.vtvgo.euro.R;

public class GalleryViewHolder extends RecyclerView.ViewHolder {

    final GalleryAdapter adapter;

    protected TextView titleView;
    protected TextView viewsView;
    protected TextView likesView;
    protected FrameLayout backgroundFrame;
    protected FrameLayout detailsFrame;
    protected ImageView thumbView;
    protected TextView dateView;
    protected TextView playlistView;
    protected ImageView avatarView;
    protected SurfaceView surfaceView;
    protected ImageView actionView;
    protected ImageView premiumBadge;
    protected ImageView placeholderView;
    protected TextView countView;

    public GalleryViewHolder(GalleryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.titleView = (TextView) view.findViewById(R.id.vod_title);
        this.viewsView = (TextView) view.findViewById(R.id.vod_views);
        this.likesView = (TextView) view.findViewById(R.id.vod_likes);
        this.backgroundFrame = (FrameLayout) view.findViewById(R.id.full_frame);
        this.detailsFrame = (FrameLayout) view.findViewById(R.id.details_frame);
        this.thumbView = (ImageView) view.findViewById(R.id.vod_thumbnail);
        this.dateView = (TextView) view.findViewById(R.id.vod_date);
        this.playlistView = (TextView) view.findViewById(R.id.vod_playlist_name);
        this.avatarView = (ImageView) view.findViewById(R.id.vod_channel_logo);
        this.surfaceView = (SurfaceView) view.findViewById(R.id.video_surface);
        this.actionView = (ImageView) view.findViewById(R.id.vod_action);
        this.premiumBadge = (ImageView) view.findViewById(R.id.vod_premium_image);
        this.placeholderView = (ImageView) view.findViewById(R.id.vod_placeholder);
        this.countView = (TextView) view.findViewById(R.id.vod_count);
        this.showDefaultState();
    }

    /**
     * Idle look: the thumbnail, placeholder and play button are shown, and the surface is hidden.
     * The premium badge also stays hidden until binding sets it. Both the constructor and
     * recycling call this method.
     */
    public void showDefaultState() {
        // A null actionView skips the whole reset, so none of the other views is touched.
        if (this.actionView != null) {
            this.actionView.setVisibility(View.VISIBLE);
            this.thumbView.setVisibility(View.VISIBLE);
            this.placeholderView.setVisibility(View.VISIBLE);
            // The surface is hidden while idle, and GalleryPlayerStateListener shows it once the
            // player is ready.
            this.surfaceView.setVisibility(View.GONE);
            this.premiumBadge.setVisibility(View.GONE);
        }
    }
}
