/*
 * Binds news posts into the shared row_highlight_item layout, showing the title and hiding the
 * date.
 */
package com.lannomex.vtvgo.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.model.News;
import com.lannomex.vtvgo.presenter.NavigationPresenter;

import java.util.List;

/**
 * Rows of news posts, each showing its title; the titles come as HTML.
 */
public class NewsAdapter extends BaseAdapter<News.Post> {

    public NewsAdapter(Context context, List<News.Post> items, ItemClickPresenter presenter, NavigationPresenter footerPresenter) {
        super(context, items, presenter, footerPresenter, R.layout.row_highlight_item);
    }

    @Override
    protected void bind(ItemHolder holder, News.Post item) {
        // Html.fromHtml turns the title's markup into styled text; a null title is set as null.
        holder.title.setText(item.title != null ? Html.fromHtml(item.title) : null);
        holder.date.setVisibility(View.GONE);
    }
}
