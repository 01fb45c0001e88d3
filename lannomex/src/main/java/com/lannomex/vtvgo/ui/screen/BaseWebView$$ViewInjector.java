/*
 * Binds BaseWebView's web view, progress view and error view to its fields and routes debounced
 * reload taps to reload; reset nulls the three fields.
 */
package com.lannomex.vtvgo.ui.screen;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lannomex.vtvgo.R;

/**
 * A class calling methods on the target object for every found, injectable view in the target
 * view's hierarchy.
 */
public class BaseWebView$$ViewInjector<T extends BaseWebView> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = (View) finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.webview, "field 'webView'");
    view = (View) finder.findRequiredView(source, R.id.progress, "field 'progress'");
    // progress and error are plain View fields, so no castView step is needed.
    target.progress = view;
    view = (View) finder.findRequiredView(source, R.id.error, "field 'error'");
    target.error = view;
    view = (View) finder.findRequiredView(source, R.id.reload, "method 'reload'");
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

    target.webView = null;
    target.progress = null;
    target.error = null;
  }
}
