/*
 * Binds gallery playlist entries into video rows and runs inline preview playback in one row at a
 * time. Binding sets sizes from BannerConfig, loads images and attaches click listeners. The play
 * button calls playVod, which stops any current playback, records the row in playingHolder and
 * starts a UrlStreamTask; that task's callback starts the shared PlaybackManager player in the
 * row. stopPlayback is called before each new start, when the playing row is recycled, and by the
 * select and playlist clicks. When customHeaderView is set, data positions are shifted by one.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.model.gallery.services.Result;
import vn.galvalix.vtvgo.euro.model.gallery.services.Vod;
import vn.galvalix.vtvgo.euro.model.url.stream.param.UrlStreamParamModel;
import vn.galvalix.vtvgo.euro.utils.AnalyticsTracker;
import vn.galvalix.vtvgo.euro.utils.BannerConfig;
import vn.galvalix.vtvgo.euro.utils.ImageLoader;
import vn.galvalix.vtvgo.euro.utils.UrlStreamTask;

public class GalleryAdapter extends UltimateViewAdapter {

    /**
     * Backing list, passed to the base class helpers insert and clear.
     */
    private List<Result> vodList;
    /**
     * Pending URL lookup for the current preview; it is replaced on each start, and stopPlayback
     * cancels it.
     */
    private UrlStreamTask playerTask;
    /**
     * The row whose video plays or is being loaded.
     */
    private GalleryViewHolder playingHolder;
    private DateFormatter dateFormatter;
    android.support.v7.app.AppCompatActivity activity;
    VodSelectionCallback callback;
    /**
     * Background thread for screen tracking; the play click interrupts the previous one before it
     * starts another.
     */
    public Thread trackingThread;
    AnalyticsTracker tracker;
    /**
     * Guard flag that is set only while a thumbnail click handler runs.
     */
    boolean busy;

    // Lets the click and player callbacks start playback.
    static void playVod(GalleryAdapter adapter, GalleryViewHolder holder, Vod vod) {
        adapter.startPlayback(holder, vod);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return holderFor(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return inflateHolder(viewGroup);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleHolder((GalleryViewHolder) holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((GalleryViewHolder) holder, position);
    }

    public GalleryAdapter(List<Result> items, android.support.v7.app.AppCompatActivity activity, VodSelectionCallback callback, AnalyticsTracker analytics) {
        // Dates are formatted with a Vietnamese locale.
        this.dateFormatter = new DateFormatter(new Locale("vi"));
        this.vodList = items;
        this.activity = activity;
        this.callback = callback;
        this.tracker = analytics;
    }

    public GalleryViewHolder holderFor(View view) {
        return new GalleryViewHolder(this, view);
    }

    public GalleryViewHolder inflateHolder(ViewGroup parent) {
        // Inflates from the application context and does not attach to the parent, because
        // RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(this.activity.getApplicationContext()).inflate(R.layout.vod_item_layout, parent, false);
        return new GalleryViewHolder(this, itemView);
    }

    public void reload() {
        clear(this.vodList);
    }


    /**
     * Inserts the items at consecutive positions from startPosition: for example, 3 items at 5 go
     * to 5, 6 and 7.
     */
    public void insertItems(List<Result> items, int startPosition) {
        int count = items.size();

        for(int i = 0; i < count; ++i) {
            insert(this.vodList, items.get(i), startPosition + i);
        }

    }

    @Override
    public int getAdapterItemCount() {
        return this.vodList.size();
    }

    @Override
    public long generateHeaderId(int i) {
        // All rows share header id 0.
        return 0L;
    }

    /**
     * Caps the shown playlist count: 12 shows as "12", 50 as "50" and 51 as "50+".
     */
    public String formatCount(long value) {
        return value > 50 ? "50+" : String.valueOf(value);
    }

    /**
     * Position 0 becomes an invisible spacer row, and other positions are filled from getVodAt.
     * When a header is set, the condition rejects position 0, so the spacer branch runs only
     * without a header. For example, with a header and 4 items, positions 1 to 4 bind, and
     * positions 0 and 5 do not.
     */
    public void bindItem(GalleryViewHolder holder, int position) {
        // Bounds check that accounts for an optional header customHeaderView, which shifts data one position
        // down.
        if(position < getItemCount() && (this.customHeaderView != null?position <= this.vodList.size():position < this.vodList.size()) && (this.customHeaderView == null || position > 0)) {

            // The spacer is 1 pixel high and screen wide; without a header, the first list entry
            // is used only as this spacer.
            if(position == 0) {
                holder.detailsFrame.getLayoutParams().width = BannerConfig.screenWidth;
                holder.detailsFrame.getLayoutParams().height = 1;
                // INVISIBLE, so the spacer still takes its width.
                holder.detailsFrame.setVisibility(View.INVISIBLE);
                holder.countView.setVisibility(View.GONE);
            } else {
                Result playlist = this.getVodAt(position);
                Vod vod = playlist.getVod();

                holder.countView.setVisibility(View.VISIBLE);
                holder.detailsFrame.setVisibility(View.VISIBLE);
                // Real rows are screen width plus 1 and videoHeight high; the image and count
                // views match that height.
                holder.detailsFrame.getLayoutParams().width = BannerConfig.screenWidth + 1;
                holder.detailsFrame.getLayoutParams().height = BannerConfig.videoHeight;
                holder.placeholderView.getLayoutParams().height = BannerConfig.videoHeight;
                holder.countView.getLayoutParams().height = BannerConfig.videoHeight;

                // When the entry has no vod, only sizes and visibility are set and no listeners
                // are attached.
                if(vod != null) {
                    ImageLoader.load(vod.getVodImage(), holder.thumbView);
                    ImageLoader.load(playlist.getPlaylistAvatar(), holder.avatarView);
                    holder.titleView.setText(vod.getVodTitle());
                    // Concatenating with "" turns the number into a string for setText.
                    holder.viewsView.setText(vod.getVodView() + "");
                    holder.likesView.setText(vod.getVodLike() + "");
                    if (!vod.isPremium()) {
                        holder.premiumBadge.setVisibility(View.GONE);
                    } else {
                        holder.premiumBadge.setVisibility(View.VISIBLE);
                    }
                    // getVodUpdate is taken as epoch milliseconds, the unit that Date expects.
                    holder.dateView.setText(dateFormatter.format(new Date(vod.getVodUpdate())));
                    holder.countView.setText(formatCount(playlist.getVodCount()));
                    holder.playlistView.setText(playlist.getPlaylistName());
                    holder.countView.setOnClickListener(new PlaylistClickListener(this, playlist));
                    // At first only the thumbnail takes taps; the surface becomes clickable once a
                    // stream starts, in GalleryStreamUrlCallback.
                    holder.thumbView.setClickable(true);
                    holder.actionView.setClickable(false);
                    holder.surfaceView.setClickable(false);
                    bindActions(holder, vod);
                }
            }
        }
    }

    /**
     * The play button starts the inline preview in this row, and a thumbnail tap opens the video
     * through the selection callback.
     */
    private void bindActions(GalleryViewHolder holder, Vod vod) {
        holder.actionView.setOnClickListener(new VodPlayClickListener(this, vod, holder));
        holder.thumbView.setOnClickListener(new GallerySelectClickListener(this, vod));
    }

    /**
     * Stops and releases the shared player if one exists, cancels any pending URL lookup and
     * clears the app-wide previewBlocked flag.
     */
    public void stopPlayback() {

        if (PlaybackManager.getInstance().getPlayer() != null) {
            PlaybackManager.getInstance().stopAndRelease();
        }
        if(playerTask != null) {
            playerTask.cancel(true);
        }
        App app = ((App)this.activity.getApplicationContext());
        app.previewBlocked = false;
    }

    private void startPlayback(GalleryViewHolder holder, Vod vod) {
        // Stopping first keeps at most one preview running across all rows.
        this.stopPlayback();
        this.playingHolder = holder;

        // The callback carries this holder and vod, so the loaded stream is played into the row
        // that was tapped.
        this.playerTask = new UrlStreamTask(new GalleryStreamUrlCallback(this, holder, vod), this.activity, vod.getVodId(), UrlStreamParamModel.CONTENT_TYPE.VOD);
        this.playerTask.execute();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup p1) {
        return null;
    }


    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder p1, int p2) {
    }

    /**
     * A recycled row goes back to its default look and stops its playback, so video never stays on
     * a reused row; another row's video plays on.
     */
    public void recycleHolder(GalleryViewHolder holder) {
        super.onViewRecycled(holder);
        holder.showDefaultState();
        ImageCache.clear(holder.itemView);
        if (holder == this.playingHolder) {
            this.stopPlayback();
        }
    }

    /**
     * Maps an adapter position to a list index by undoing the header shift, and returns an empty
     * Result instead of throwing when the index is too large. With a header, position 3 reads
     * index 2.
     */
    public Result getVodAt(int index) {
        if(this.customHeaderView != null) {
            --index;
        }

        return index < this.vodList.size()? this.vodList.get(index):new Result();
    }
}
