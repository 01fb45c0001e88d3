/*
 * Holds the views of one VOD row for ChannelVodAdapter and starts each row in poster state. The
 * constructor looks up every child by id and then calls showPoster. ChannelVodPlayerStateListener
 * later shows the surface and hides poster and thumbnail in onReady, and reverses that in
 * onRelease.
 */
package unnamed;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import vn.galvalix.vtvgo.euro.R;

public class ChannelVodViewHolder extends UltimateRecyclerviewViewHolder {
    protected TextView viewsText;
    protected TextView titleText;
    protected TextView dateText;
    protected TextView likesText;
    protected TextView channelNameText;
    protected ImageView channelLogo;
    protected FrameLayout progressContainer;
    protected FrameLayout thumbContainer;
    protected ImageView thumbnail;
    protected ImageView shareIcon;
    protected ImageView favoriteIcon;
    /**
     * Surface that PlaybackManager renders previews into; ChannelVodStreamUrlCallback also makes
     * it clickable.
     */
    protected SurfaceView videoSurface;
    protected ImageView posterImage;
    protected LinearLayout infoLayout;
    protected ImageView premiumBadge;
    protected ImageView placeholderImage;
    protected RelativeLayout root;
    /**
     * Owning adapter, kept for use by code that holds this row.
     */
    final ChannelVodAdapter adapter;

    public ChannelVodViewHolder(ChannelVodAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Field names don't follow the ids: titleText is chanel_name, viewsText is time, likesText
        // is duration, dateText is category, channelNameText is date, channelLogo is play_icon,
        // premiumBadge is live_indicator and placeholderImage is badge.
        this.titleText = (TextView) view.findViewById(R.id.chanel_name);
        this.viewsText = (TextView) view.findViewById(R.id.time);
        this.likesText = (TextView) view.findViewById(R.id.duration);
        this.thumbContainer = (FrameLayout) view.findViewById(R.id.thumbnail_container);
        this.infoLayout = (LinearLayout) view.findViewById(R.id.layout_info);
        this.progressContainer = (FrameLayout) view.findViewById(R.id.progress_container);
        this.thumbnail = (ImageView) view.findViewById(R.id.image);
        this.dateText = (TextView) view.findViewById(R.id.category);
        this.channelNameText = (TextView) view.findViewById(R.id.date);
        this.channelLogo = (ImageView) view.findViewById(R.id.play_icon);
        this.videoSurface = (SurfaceView) view.findViewById(R.id.vod_player);
        this.posterImage = (ImageView) view.findViewById(R.id.poster_image);
        this.premiumBadge = (ImageView) view.findViewById(R.id.live_indicator);
        this.placeholderImage = (ImageView) view.findViewById(R.id.badge);
        this.favoriteIcon = (ImageView) view.findViewById(R.id.favorite);
        this.shareIcon = (ImageView) view.findViewById(R.id.share);
        this.root = (RelativeLayout) view.findViewById(R.id.root);

        // A new row therefore shows poster and thumbnail with the surface hidden before any
        // playback starts.
        showPoster();
    }

    /**
     * Shows poster and thumbnail and hides the video surface and premium badge.
     */
    public void showPoster() {
        // Only posterImage is null-checked; thumbnail, videoSurface and premiumBadge are assumed
        // present whenever it is.
        if (this.posterImage != null) {
            this.posterImage.setVisibility(View.VISIBLE);
            this.thumbnail.setVisibility(View.VISIBLE);
            this.videoSurface.setVisibility(View.GONE);
            // The player listener's onReady and onRelease don't change premiumBadge, so it stays
            // hidden after this call.
            this.premiumBadge.setVisibility(View.GONE);
        }
    }
}
