/*
 * Binds related-video results into rows and reports taps through RelatedItemCallback, passing the
 * item and its adapter position. Row sizes come from BannerConfig. The play button's layout params
 * are captured from the first bound row and then shared by all later rows. Positions shift by one
 * when customHeaderView is set, as in getResultAt. There is no inline playback here; recycling
 * only resets the row and clears its images.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.model.VODRelated.service.Result;
import vn.galvalix.vtvgo.euro.utils.BannerConfig;
import vn.galvalix.vtvgo.euro.utils.ImageLoader;

public class RelatedAdapter extends UltimateViewAdapter {
    private Context context;
    private List<Result> items;
    RelatedItemCallback listener;
    /**
     * Layout params taken from the first bound row's play button and set on every later row's play
     * button, so all rows share one params object.
     */
    private ViewGroup.LayoutParams layoutParams;
    private DateFormatter dateFormatter;
    /**
     * Kept for callers through getPosition and setPosition; binding does not read it.
     */
    private int position;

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
        recycleHolder((RelatedViewHolder) holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RelatedViewHolder) holder, position);
    }

    /**
     * Returns the backing list field itself, not a copy.
     */
    public List<Result> getItems() {
        return items;
    }

    public RelatedAdapter(Context context, List<Result> items, RelatedItemCallback listener) {
        // Dates are formatted with a Vietnamese locale.
        this.dateFormatter = new DateFormatter(new Locale("vi"));
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Resets the row and clears its images; unlike in the gallery, there is no playback to stop.
     */
    public void recycleHolder(RelatedViewHolder holder) {
        super.onViewRecycled(holder);
        holder.showDefaultState();
        ImageCache.clear(holder.itemView);
    }

    public RelatedViewHolder holderFor(View view) {
        return new RelatedViewHolder(this, view);
    }

    public RelatedViewHolder inflateHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(this.context.getApplicationContext()).inflate(R.layout.related_item_layout, parent, false);
        return new RelatedViewHolder(this, itemView);
    }

    @Override
    public int getAdapterItemCount() {
        return this.items.size();
    }

    @Override
    public long generateHeaderId(int i) {
        return 0L;
    }

    /**
     * Inserts the items at consecutive positions from startPosition: for example, 2 items at 4 go
     * to 4 and 5.
     */
    public void insertItems(List<Result> items, int startPosition) {
        int count = items.size();

        for(int i = 0; i < count; ++i) {
            insert(this.items, items.get(i), startPosition + i);
        }

    }

    /**
     * Binds one row in order: sizes, then loading images, then the item's pictures, text and
     * premium badge, then a click listener that carries the position. With a header and 3 items,
     * positions 1 to 3 bind, and each reads list index position minus 1.
     */
    public void bindItem(RelatedViewHolder holder, int position) {
        // Bounds check that accounts for an optional header customHeaderView, which shifts data one position
        // down.
        if(position < getItemCount() && (this.customHeaderView != null?position <= this.items.size():position < this.items.size()) && (this.customHeaderView == null || position > 0)) {
            // Captured only once, so if BannerConfig changes after the first bind, later rows keep
            // the old sizes.
            if(this.layoutParams == null) {
                this.layoutParams = holder.playButton.getLayoutParams();
                this.layoutParams.width = BannerConfig.screenWidth + 1;
                this.layoutParams.height = BannerConfig.videoHeight;
            }

            holder.playButton.setLayoutParams(this.layoutParams);
            holder.coverView.getLayoutParams().height = BannerConfig.videoHeight;

            Result item = this.getResultAt(position);
            holder.titleView.setText(item.getVodTitle());
            // The image URLs are read from a new Result built from the item.
            Result tempResult = new Result(item);

            // Fixed loading drawables go into the background, icon and cover views; the thumbnail
            // and logo views get the item's images.
            ImageLoader.load(R.drawable.bg_like_loading, holder.backgroundView);
            ImageLoader.load(R.drawable.img_loading, holder.iconView);
            ImageLoader.load(R.mipmap.img_placeholder, holder.coverView);
            ImageLoader.load(tempResult.getVodImage(), holder.thumbnailView);
            ImageLoader.load(tempResult.getChannelLogo(), holder.channelLogoView);
            holder.dateView.setText(dateFormatter.format(new Date(item.getVodUpdate())));

            if (!item.isPremium()) {
                holder.premiumBadge.setVisibility(View.GONE);
            } else {
                holder.premiumBadge.setVisibility(View.VISIBLE);
            }

            holder.likeCountView.setText(item.getVodLike() + "");
            holder.viewCountView.setText(item.getVodView() + "");
            holder.channelNameView.setText(item.getChannelName());
            // The listener keeps the adapter position seen at bind time, not the list index; with
            // a header the two differ by one.
            holder.playButton.setOnClickListener(new RelatedItemClickListener(this, item, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Maps an adapter position to a list index by undoing the header shift; an index past the end
     * yields an empty Result.
     */
    public Result getResultAt(int index) {
        if(this.customHeaderView != null) {
            --index;
        }

        return index < this.items.size()? this.items.get(index):new Result();
    }


}
