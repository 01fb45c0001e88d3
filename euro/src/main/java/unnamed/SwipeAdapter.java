package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

import java.util.List;

import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.model.mygallery.services.Result;
import vn.galvalix.vtvgo.euro.utils.ImageLoader;

/**
 * Gallery list adapter in which each row has a swipe layout that reports swipe actions and a
 * thumbnail that reports clicks.
 */
public class SwipeAdapter extends SwipeAwareListAdapter {
	SwipeActionListener swipeListener;
	GalleryVodClickListener clickListener;
	List<Result> items;
	private Context context;

	@Override
	public SwipeViewHolder getViewHolder(View view) {
		return createHolder(view);
	}

	@Override
	public SwipeViewHolder onCreateViewHolder(ViewGroup viewGroup) {
		return inflateHolder(viewGroup);
	}

	/**
	 * Wires the left drag edge, a star button that does nothing, and a state listener that
	 * forwards completed swipes to swipeListener.
	 */
	private void bindSwipeLayout(SwipeLayout swipeLayout, SwipeViewHolder holder) {
		// Drag From Left
		swipeLayout.addDrag(SwipeLayout.DragEdge.Left, swipeLayout.findViewById(R.id.bottom_wrapper));
		// Handling different events when swiping
		View starButton = swipeLayout.findViewById(R.id.star);
		// Gives the star a listener so that clicking it does not fall through to the views beneath
		// it.
		starButton.setOnClickListener(new SwipeNoOpClickListener(this));
		swipeLayout.addSwipeListener(new GallerySwipeStateListener(this,holder,swipeLayout));
	}

	public SwipeAdapter(Context context, List<Result> items, SwipeActionListener swipeListener, GalleryVodClickListener clickListener) {
		this.items = items;
		this.swipeListener = swipeListener;
		this.clickListener = clickListener;
		this.context = context;
	}

	/**
	 * Holders built from a bare view skip the lookups, so their fields stay null.
	 */
	public SwipeViewHolder createHolder(View view) {
		return new SwipeViewHolder(this,view,false);
	}

	public SwipeViewHolder inflateHolder(ViewGroup parent) {
		// Inflates with attachToRoot false, because RecyclerView adds the row itself.
		View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_gallery_vod, parent, false);
		SwipeViewHolder holder = new SwipeViewHolder(this,view,true);
		// Bound once per row: its swipe listener reads the row's position when it fires, so a
		// rebound row keeps it.
		bindSwipeLayout(holder.swipeLayout,holder);
		return holder;
	}

	@Override
	public int getAdapterItemCount() {
		return items.size();
	}

	@Override
	public long generateHeaderId(int position) {
		// Returns -1 for every position, so no stable ids are given.
		return -1;
	}

	@Override
	public void onBindViewHolder(SwipeViewHolder viewHolder, int position) {
		// Skips any position past the adapter count. When customHeaderView is set, position 0 belongs to it, and
		// data rows are shifted by one.
		if (position < getItemCount()) {
			int dataLength = customHeaderView == null ? items.size() : items.size() + 1;
			if (position < dataLength) {
				if (position > 0 || customHeaderView == null) {
					Result item = getItem(position);
					if (item != null) {
						// Adjust context
						if((context == null)) context = viewHolder.thumbnailView.getContext();

						// Store position for later retrieval
						viewHolder.swipeLayout.setTag(position);
						// Implement item
						super.onBindViewHolder(viewHolder,position);

						// Set dimensions
						int width = context.getResources().getDisplayMetrics().widthPixels;
						// Gives a 16:9 frame across the full screen width, for example 1080 px
						// wide makes 1080*9/16 = 607 px tall. Integer division rounds down.
						viewHolder.thumbnailView.getLayoutParams().height = width * 9 / 16;
						viewHolder.coverView.getLayoutParams().height = width * 9 / 16;

						// Bind data
						String title = item.getVodTitle() + "";
						// Appending "" turns a null title into the text "null" rather than
						// failing.
						viewHolder.titleView.setText(title);
						ImageLoader.load(item.getVodImage(), viewHolder.thumbnailView);

						// Bind events
						viewHolder.thumbnailView.setOnClickListener(new ResultClickListener(this,item));
					}
				}
			}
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

	/**
	 * Inserts items one by one at consecutive positions, so the first element of result ends up at
	 * position.
	 */
	public void insertItems(List<Result> result, int position) {
		int len = result.size();
		for (int i = 0; i < len; i++) {
			insert(items, result.get(i), position + i);
		}
	}

	/**
	 * Removes from the backing list first, then notifies, so the counts match when the list
	 * redraws.
	 */
	public void removeItem(int position) {
		items.remove(position);
		toggleSelection(position);
		notifyItemRemoved(position);
	}

	public Result getItem(int position) {
		// Undoes the one-row offset that customHeaderView adds. An index past the end gives a fresh empty Result
		// rather than throwing.
		int pos = customHeaderView == null ? position : position - 1;
		return pos < items.size() ? items.get(pos) : new Result();
	}

}
