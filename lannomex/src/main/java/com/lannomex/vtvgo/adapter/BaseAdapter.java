/*
 * Subclasses supply bind for each row and may lower getRowCount. The adapter reports one position
 * more than the row count, and getItemViewType makes that last position the footer.
 * onCreateViewHolder either inflates the row layout and wires the row's click to the presenter, or
 * builds a RowFooterView and wraps it in a FooterHolder. onBindViewHolder binds only row holders;
 * the footer's links are added once, when it is created.
 */
package com.lannomex.vtvgo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.presenter.NavigationPresenter;
import com.lannomex.vtvgo.ui.view.RowFooterView;

import java.util.List;

/**
 * A list of rows inflated from one layout, followed by a footer with links to the about, privacy
 * and terms screens. A tap on a row is passed to the ItemClickPresenter with the row's position.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickPresenter {
        void onItemClick(int position);
    }

    /**
     * View types: every position below the row count is a row, and the one after it is the footer.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    protected final Context context;
    protected final List<T> items;
    private final ItemClickPresenter presenter;
    private final NavigationPresenter footerPresenter;
    /**
     * Layout resource inflated for each row; ItemHolder looks up its title and date TextViews by
     * id, so the layout needs both.
     */
    private final int layout;

    public BaseAdapter(Context context, List<T> items, ItemClickPresenter presenter, NavigationPresenter footerPresenter, int layout) {
        this.context = context;
        this.items = items;
        this.presenter = presenter;
        this.footerPresenter = footerPresenter;
        this.layout = layout;
    }

    /**
     * The number of rows shown, without the footer.
     */
    protected int getRowCount() {
        return items.size();
    }

    protected abstract void bind(ItemHolder holder, T item);

    @Override
    public int getItemCount() {
        // Plus one for the footer, so an empty list still shows the footer at position 0.
        return getRowCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 rows, positions 0 to 2 are rows and position 3 is the footer.
        return position < getRowCount() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            RowFooterView footer = new RowFooterView(context, null);
            // The footer is built in code with no parent, so it is given RecyclerView layout
            // params that fill the width.
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterHolder(footer, footerPresenter);
        }
        final ItemHolder holder = new ItemHolder(LayoutInflater.from(context).inflate(layout, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured here, because holders
                // are reused; NO_POSITION, reported while a change is pending, is ignored.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    presenter.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            // Only row holders reach bind, and their positions are below getRowCount, so items.get
            // stays within the rows shown.
            bind((ItemHolder) holder, items.get(position));
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView date;

        public ItemHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            date = (TextView) itemView.findViewById(R.id.date);
        }
    }

    /**
     * Fills the footer view with one link per screen, each opening its screen through the
     * navigation presenter.
     */
    public static class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View footer, NavigationPresenter presenter) {
            super(footer);
            ViewGroup group = (ViewGroup) footer;
            group.setBackgroundResource(R.color.bar);
            addLink(group, R.string.about, R.layout.screen_about, presenter);
            addLink(group, R.string.privacy, R.layout.screen_privacy, presenter);
            addLink(group, R.string.terms, R.layout.screen_terms, presenter);
        }

        private static void addLink(ViewGroup group, int text, final int screen, final NavigationPresenter presenter) {
            Context context = group.getContext();
            // 12dp converted to pixels; for example, a density of 2.0 gives 24 px.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            TextView link = new TextView(context);
            link.setText(text);
            link.setTextColor(context.getResources().getColor(R.color.bar_text));
            link.setBackgroundResource(R.drawable.button_bar);
            link.setGravity(Gravity.CENTER);
            link.setPadding(padding, padding, padding, padding);
            link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.goTo(screen);
                }
            });
            // Zero width with weight 1 gives each link an equal share of the footer's width.
            group.addView(link, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
