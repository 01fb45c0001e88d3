/*
 * Binds SplashActivity's adView field to the view with id ad_view, failing if the view is missing,
 * and reset nulls that field.
 */
package com.lannomex.vtvgo.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.lannomex.vtvgo.R;

public class SplashActivity$$ViewInjector<T extends SplashActivity> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the failure raised when no view has this id.
    view = finder.findRequiredView(source, R.id.ad_view, "field 'adView'");
    target.adView = (PublisherAdView) finder.castView(view, R.id.ad_view, "field 'adView'");
  }

  @Override public void reset(T target) {
    target.adView = null;
  }
}
