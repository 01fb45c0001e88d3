package com.lannomex.vtvgo.adapter;

import android.content.Context;
import android.view.View;

import com.lannomex.vtvgo.model.Feed;
import com.lannomex.vtvgo.presenter.NavigationPresenter;
import com.lannomex.vtvgo.ui.util.BindUtil;

import java.util.List;

/**
 * Rows of feed items: the title and, when showDate is set, the date of the first content entry.
 * setMax limits the number of rows shown.
 */
public class FeedAdapter extends BaseAdapter<Feed.FeedItem> {

    private final boolean showDate;
    /**
     * No limit until setMax is called.
     */
    private int max = Integer.MAX_VALUE;

    public FeedAdapter(Context context, List<Feed.FeedItem> items, ItemClickPresenter presenter, NavigationPresenter footerPresenter, int layout, boolean showDate) {
        super(context, items, presenter, footerPresenter, layout);
        this.showDate = showDate;
    }

    public FeedAdapter(Context context, List<Feed.FeedItem> items, ItemClickPresenter presenter, NavigationPresenter footerPresenter, int layout) {
        this(context, items, presenter, footerPresenter, layout, true);
    }

    public void setMax(int max) {
        this.max = max;
        // The row count, and with it the footer's position, changes, so the whole list is
        // refreshed.
        notifyDataSetChanged();
    }

    @Override
    protected int getRowCount() {
        // With 8 items and max 5, 5 rows are shown and the footer is at position 5.
        return Math.min(items.size(), max);
    }

    @Override
    protected void bind(ItemHolder holder, Feed.FeedItem item) {
        holder.title.setText(item.title);
        // Any missing part of this chain, or showDate off, hides the date instead of binding it.
        if (showDate && item.itemContent != null && !item.itemContent.isEmpty() && item.itemContent.get(0).createdAt != null) {
            BindUtil.bindDate(holder.date, item.itemContent.get(0).createdAt);
        } else {
            holder.date.setVisibility(View.GONE);
        }
    }

    /**
     * The rows hold only text, so there is nothing to stop or release with the activity; these
     * keep the adapter in the activity's lifecycle for the screens that forward it.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
