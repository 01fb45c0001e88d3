/*
 * Binds NewsView's list, progress bar, error view and swipe container to their layout ids, and
 * hooks the reload button to NewsView.reload(). inject must run before NewsView uses any of those
 * fields. reset clears the four fields but leaves the click listener on the reload view.
 */
package com.lannomex.vtvgo.ui.screen;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lannomex.vtvgo.R;

/**
 * A class calling methods on the target object for every found, injectable view in the target
 * view's hierarchy.
 */
public class NewsView$$ViewInjector<T extends NewsView> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each required lookup throws if the id is absent from source, and castView throws if the view
    // has the wrong type; both name the field in the message.
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progress, "field 'progressBar'");
    view = (View) finder.findRequiredView(source, R.id.error, "field 'error'");
    target.error = view;
    view = (View) finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = (View) finder.findRequiredView(source, R.id.reload, "method 'reload'");
    // The debouncing listener ignores further clicks until it re-enables itself on the next pass
    // of the main thread, so one burst of taps gives one reload().
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.reload();
        }
      });
  }

  @Override
  public void reset(T target) {

    target.recyclerView = null;
    target.progressBar = null;
    target.error = null;
    target.swipeContainer = null;
  }
}
