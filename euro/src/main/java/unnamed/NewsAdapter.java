package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.model.news.services.Result;
import vn.galvalix.vtvgo.euro.model.url.stream.param.UrlStreamParamModel;
import vn.galvalix.vtvgo.euro.utils.AnalyticsTracker;
import vn.galvalix.vtvgo.euro.utils.BannerConfig;
import vn.galvalix.vtvgo.euro.utils.ImageLoader;
import vn.galvalix.vtvgo.euro.utils.UrlStreamTask;

/**
 * News list adapter that can play one item inline inside its row's SurfaceView. Only one playback
 * and one stream request are active at a time.
 */
public class NewsAdapter extends UltimateViewAdapter {

	/**
	 * Adapter vars
	 */
	android.support.v7.app.AppCompatActivity activity;
	NewsClickListener clickListener;
	AnalyticsTracker tracker;
	private List<Result> items;
	/**
	 * Guards against re-entering the click handler while one news click is being handled.
	 */
	boolean clickLocked;

	/**
	 * Video playback
	 */
	private Result currentResult;
	private NewsViewHolder currentHolder;
	private UrlStreamTask streamTask;
	private NewsViewHolder lastHolder;
	public Thread trackingThread;
	/**
	 * The row whose video plays or is being loaded.
	 */
	private NewsViewHolder playingHolder;
	/**
	 * Initial value -1 means no row is selected.
	 */
	private int selectedPosition = -1;

	/**
	 * Movie time formatter
	 */
	private DateFormatter dateFormatter = new DateFormatter(new Locale("vi"));

    @Override
    public android.support.v7.widget.RecyclerView.ViewHolder getViewHolder(View itemView) {
        return createHolder(itemView);
    }

    @Override
    public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return inflateHolder(parent);
    }

    @Override
    public void onViewRecycled(android.support.v7.widget.RecyclerView.ViewHolder holder) {
        // Runs when a row is recycled. Its playback is stopped, so a reused row cannot keep
        // showing another item's video.
        releaseHolder((NewsViewHolder) holder);
    }

    @Override
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        bindNewsHolder((NewsViewHolder) holder,position);
    }

    /**
	 * Sets adapter members.
	 * @param activity
	 * @param items
	 * @param clickListener
	 */
	public NewsAdapter(android.support.v7.app.AppCompatActivity activity, List<Result> items, NewsClickListener clickListener, AnalyticsTracker tracker) {
		this.items = items;
		this.clickListener = clickListener;
		this.activity = activity;
		this.tracker = tracker;
	}

	public NewsViewHolder createHolder(View view) {
		return new NewsViewHolder(this,view);
	}

	public NewsViewHolder inflateHolder(ViewGroup parent) {
		View view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_gallery_news, parent, false);
		// Keeps the most recently inflated holder.
		lastHolder = new NewsViewHolder(this,view);
		return lastHolder;
	}

	/**
	 * Inserts results starting at the given position.
	 * @param result
	 * @param position
	 */
	public void insertItems(List<Result> result, int position) {
		int len = result.size();
		for (int i = 0; i < len; i++) {
			insert(items, result.get(i), position + i);
		}
	}

	@Override
	public int getAdapterItemCount() {
		return items.size();
	}

	@Override
	public long generateHeaderId(int position) {
		return -1;
	}

	/**
	 * Called when holder is bound with data.
	 * @param holder
	 * @param position
	 */
	public void bindNewsHolder(NewsViewHolder holder, int position) {
		if (position < getItemCount()) {
			// Counts one extra row for customHeaderView when it is present. When customHeaderView is set, position 0 is never
			// bound as data.
			int dataLength = customHeaderView == null ? items.size() : items.size() + 1;
			if (position < dataLength) {
				if (position > 0 || customHeaderView == null) {
					// The first row's divider is made 1 px tall and invisible, which collapses it.
					if (position == 0) {
						holder.dividerLayout.getLayoutParams().width = BannerConfig.screenWidth;
						holder.dividerLayout.getLayoutParams().height = 1;
						holder.dividerLayout.setVisibility(View.INVISIBLE);
					} else {
						holder.dividerLayout.setVisibility(View.VISIBLE);
						// Divider and cover sizes come from the shared BannerConfig values.
						holder.dividerLayout.getLayoutParams().width = BannerConfig.screenWidth + 1;
						holder.dividerLayout.getLayoutParams().height = BannerConfig.videoHeight;
						holder.coverView.getLayoutParams().height = BannerConfig.videoHeight;

						// Binds a copy of the item, so listeners keep a snapshot rather than the
						// list entry.
						Result item = new Result(getItem(position));
						if (item != null) {
							// Store context
							currentHolder = holder;
							currentResult = item;

							// Placeholder colors & icon
							ImageLoader.load(R.drawable.bg_dark12, holder.backgroundView);
							ImageLoader.load(R.drawable.vtv_logow_mhd, holder.iconView);
							ImageLoader.load(R.mipmap.noti_news_movie_placeholder, holder.coverView);
							ImageLoader.load(item.getVodImage(), holder.thumbnailView);
							ImageLoader.load(item.getChannelLogo(), holder.channelLogoView);
							holder.playButton.setClickable(true);

							// Data binding
							holder.titleView.setText(item.getVodTitle());
							// Concatenating with "" makes the counts text. Passing a bare int
							// would look up a string resource id instead.
							holder.likeCountView.setText("" + item.getVodLike());
							holder.viewCountView.setText("" + item.getVodView());
							holder.channelNameView.setText(item.getChannelName());
							// getVodUpdate is taken as epoch milliseconds.
							holder.dateView.setText(dateFormatter.format(new Date(item.getVodUpdate())));
							if (!item.isPremium())
							{
								holder.premiumBadge.setVisibility(View.GONE);
							} else {
								holder.premiumBadge.setVisibility(View.VISIBLE);
							}

							// Clickable events, used to stop playback
							holder.playButton.setClickable(true);
							// Leaves only the play button clickable until a stream starts. After
							// that, NewsStreamUrlCallback makes the surface clickable.
							holder.thumbnailView.setClickable(false);
							holder.surfaceView.setClickable(false);

							// Add click listeners
							bindClickListeners(holder, item);
						}
					}
				}
			}
		}
	}

	/**
	 * Attaches click listeners to holder.
	 * @param holder
	 * @param result
	 */
	private void bindClickListeners(NewsViewHolder holder, Result result) {
		// A thumbnail tap plays the item inline, while a play button tap opens the item through
		// clickListener.
		holder.thumbnailView.setOnClickListener(new NewsPlayClickListener(this,result, holder));
		holder.playButton.setOnClickListener(new NewsItemClickListener(this,result));
	}

	/**
	 * Stops active playback.
	 */
	public void stopPlayback() {
		// Stops the player only when one exists, and cancels any stream lookup still pending so a
		// late result cannot start playback.
		if (PlaybackManager.getInstance().getPlayer() != null)
			PlaybackManager.getInstance().stopAndRelease();
		if (streamTask != null)
			streamTask.cancel(true);
		((App) activity.getApplication()).previewBlocked = false;
	}

	/**
	 * Initiates new playback.
	 * @param holder
	 * @param result
	 */
	void startPlayback(NewsViewHolder holder, Result result) {
		// Stop any playback
		stopPlayback();
		playingHolder = holder;

		// Load stream url asynchronously
		streamTask = new UrlStreamTask(new NewsStreamUrlCallback(this,holder,result), activity, result.getVodId(), UrlStreamParamModel.CONTENT_TYPE.VOD);
		// The URL is resolved off the main thread, and playback begins in NewsStreamUrlCallback.
		streamTask.execute();
	}

	/**
	 * Stops the row's playback & reset state.
	 * @param holder
	 */
	public void releaseHolder(NewsViewHolder holder) {
		// The superclass runs first, then the views are reset and shared state is cleared.
		super.onViewRecycled(holder);
		holder.showDefaultState();
		// Clears the recycled item view.
		ImageCache.clear(holder.itemView);
		// Another row's video plays on.
		if (holder == playingHolder) {
			stopPlayback();
		}
	}

    @Override
    public android.support.v7.widget.RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Returns null because this list has no header.
        return null; // No header
    }

    @Override
    public void onBindHeaderViewHolder(android.support.v7.widget.RecyclerView.ViewHolder headerViewHolder, int position) {
        // No header
    }

    public void reloadItems() {
        clear(items);
    }

    public Result getItem(int position) {
        int pos = customHeaderView == null ? position : position - 1;
        // An index past the end gives a new empty Result rather than throwing.
        return pos < items.size() ? items.get(pos) : new Result();
    }

}
