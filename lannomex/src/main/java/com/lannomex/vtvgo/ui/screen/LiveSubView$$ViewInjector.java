/*
 * Binds LiveSubView's footer view on top of what BaseVideoView's view injector binds, and clears
 * it again on reset.
 */
package com.lannomex.vtvgo.ui.screen;

import android.view.View;

import butterknife.ButterKnife;

import com.lannomex.vtvgo.R;

/**
 * Binds the footer after the fields of BaseVideoView.
 */
public class LiveSubView$$ViewInjector<T extends LiveSubView> extends BaseVideoView$$ViewInjector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws if R.id.footer is missing from source.
    view = (View) finder.findRequiredView(source, R.id.footer, "field 'footer'");
    target.footer = view;
  }

  @Override
  public void reset(T target) {
    super.reset(target);

    target.footer = null;
  }
}
