/*
 * Abstract base for list screens that hands loading to a presenter supplied by each subclass. Its
 * fields are filled in onFinishInflate. The presenter receives this view in onAttachedToWindow and
 * releases it in onDetachedFromWindow. Both a swipe and a reload tap go through reload.
 */
package com.lannomex.vtvgo.ui.screen;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.flow.HandlesBack;
import com.lannomex.vtvgo.presenter.BaseListPresenter;

public abstract class BaseListView extends LinearLayout implements HandlesBack {
  @InjectView(R.id.recycler_view)
  public RecyclerView recyclerView;
  @InjectView(R.id.swipe_container)
  public SwipeRefreshLayout swipeContainer;
  @InjectView(R.id.progress)
  public ProgressBar progressBar;
  @InjectView(R.id.error)
  public View error;

  @OnClick(R.id.reload)
  public void reload() {
    error.setVisibility(View.GONE);
    getPresenter().reload();
  }

  public abstract BaseListPresenter getPresenter();

  public BaseListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void showError() {
    error.setVisibility(View.VISIBLE);
  }

  /**
   * Swaps the progress bar for the list container; showError does not hide the list.
   */
  public void show() {
    progressBar.setVisibility(View.GONE);
    swipeContainer.setVisibility(View.VISIBLE);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // In edit mode the subclasses skip presenter injection, so getPresenter would give null; the
    // guard keeps the layout editor from calling it.
    if (!isInEditMode()) {
      getPresenter().takeView(this);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    if (!isInEditMode()) {
      getPresenter().dropView(this);
    }
    super.onDetachedFromWindow();
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.inject(this);
    swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        reload();
      }
    });
    swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
        android.R.color.holo_green_light,
        android.R.color.holo_orange_light,
        android.R.color.holo_red_light);
  }
}
