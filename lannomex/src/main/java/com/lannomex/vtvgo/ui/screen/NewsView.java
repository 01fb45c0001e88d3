/*
 * News list screen that pairs a NewsPresenter with a swipe-to-refresh RecyclerView, a progress bar
 * and an error panel. The constructor injects the presenter. onFinishInflate binds the child views
 * and wires the swipe gesture. Attaching to a window then hands the view to the presenter, which
 * can call show or showError. The reload button and a swipe refresh both go through reload().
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
import com.lannomex.vtvgo.app.DaggerService;
import com.lannomex.vtvgo.flow.HandlesBack;
import com.lannomex.vtvgo.flow.Segue;
import com.lannomex.vtvgo.flow.SegueType;
import com.lannomex.vtvgo.presenter.NewsPresenter;
import com.lannomex.vtvgo.presenter.screen.NewsScreenComponent;

import javax.inject.Inject;

/**
 * News list screen, laid out like BaseListView but driven by NewsPresenter.
 */
@Segue(type = SegueType.FADE)
public class NewsView extends LinearLayout implements HandlesBack {
  @Inject protected NewsPresenter presenter;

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
    // The error panel is hidden before reloading, so a later showError can reveal it again if the
    // new load fails.
    error.setVisibility(View.GONE);
    presenter.reload();
  }

  public NewsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      ((NewsScreenComponent) DaggerService.getDaggerComponent(context)).inject(this);
    }
  }

  public void showError() {
    error.setVisibility(View.VISIBLE);
  }

  public void show() {
    // Swaps the loading spinner for the list. The error panel is left as it is.
    progressBar.setVisibility(View.GONE);
    swipeContainer.setVisibility(View.VISIBLE);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (!isInEditMode()) {
      presenter.takeView(this);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    if (!isInEditMode()) {
      presenter.dropView(this);
    }
    super.onDetachedFromWindow();
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Views must be bound before the refresh listener is set, since swipeContainer is null until
    // ButterKnife.inject runs.
    ButterKnife.inject(this);
    swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        reload();
      }
    });
  }

  @Override
  public boolean onBackPressed() {
    // Returning true tells the caller that back is handled, so the presenter alone decides what
    // happens.
    presenter.handleBack();
    return true;
  }
}
