/*
 * Adapts HighlightsScreen.Module's provider method to a Factory for HighlightsPresenter. The
 * constructor stores the module and four providers. Each get() asks every provider once, in the
 * order activity, kaltura, footer presenter, track, and passes the values by position to
 * providesPresenter. No result is cached, so repeated get() calls rebuild the presenter and query
 * all four providers again.
 */
package com.lannomex.vtvgo.presenter.screen;

import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.presenter.NavigationPresenter;
import com.lannomex.vtvgo.presenter.HighlightsPresenter;
import com.lannomex.vtvgo.rest.Kaltura;
import com.lannomex.vtvgo.ui.activity.RootActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies HighlightsPresenter. Each get() call takes activity, kaltura, footer presenter and track,
 * in that order, and passes them to the module.
 */
public final class HighlightsScreen$Module_ProvidesPresenterFactory implements Factory<HighlightsPresenter> {
  private final HighlightsScreen.Module module;

  private final Provider<RootActivity> activityProvider;

  private final Provider<Kaltura> kalturaProvider;

  private final Provider<NavigationPresenter> footerPresenterProvider;

  private final Provider<Track> trackProvider;

  public HighlightsScreen$Module_ProvidesPresenterFactory(
      HighlightsScreen.Module module,
      Provider<RootActivity> activityProvider,
      Provider<Kaltura> kalturaProvider,
      Provider<NavigationPresenter> footerPresenterProvider,
      Provider<Track> trackProvider) {  
    // These asserts guard each argument only when assertions are enabled. create() passes through
    // the same checks.
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert kalturaProvider != null;
    this.kalturaProvider = kalturaProvider;
    assert footerPresenterProvider != null;
    this.footerPresenterProvider = footerPresenterProvider;
    assert trackProvider != null;
    this.trackProvider = trackProvider;
  }

  @Override
  public HighlightsPresenter get() {  
    // Providers are called left to right, so the Kaltura, NavigationPresenter and Track lookups
    // all happen after the activity is fetched.
    HighlightsPresenter result =
        module.providesPresenter(activityProvider.get(), kalturaProvider.get(), footerPresenterProvider.get(), trackProvider.get());
    // A null presenter is rejected here, so injected fields never receive null from this
    // non-@Nullable provision.
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<HighlightsPresenter> create(
      HighlightsScreen.Module module,
      Provider<RootActivity> activityProvider,
      Provider<Kaltura> kalturaProvider,
      Provider<NavigationPresenter> footerPresenterProvider,
      Provider<Track> trackProvider) {  
    // Static entry point that does the same as the constructor.
    return new HighlightsScreen$Module_ProvidesPresenterFactory(module, activityProvider, kalturaProvider, footerPresenterProvider, trackProvider);
  }
}
