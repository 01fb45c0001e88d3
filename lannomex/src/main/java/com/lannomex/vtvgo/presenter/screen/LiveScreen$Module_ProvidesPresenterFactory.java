/*
 * Supplies LivePresenter instances to the live screen's component. The constructor keeps the
 * module and four providers. get() resolves the activity, Kaltura, navigation presenter and Track
 * in that argument order, hands them to the module, and refuses a null result. create() builds the
 * same factory through a static call.
 */
package com.lannomex.vtvgo.presenter.screen;

import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.presenter.LivePresenter;
import com.lannomex.vtvgo.presenter.NavigationPresenter;
import com.lannomex.vtvgo.rest.Kaltura;
import com.lannomex.vtvgo.ui.activity.RootActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveScreen$Module_ProvidesPresenterFactory implements Factory<LivePresenter> {
  private final LiveScreen.Module module;
  private final Provider<RootActivity> activityProvider;
  private final Provider<Kaltura> kalturaProvider;
  private final Provider<NavigationPresenter> footerPresenterProvider;
  private final Provider<Track> trackProvider;

  public LiveScreen$Module_ProvidesPresenterFactory(
      LiveScreen.Module module,
      Provider<RootActivity> activityProvider,
      Provider<Kaltura> kalturaProvider,
      Provider<NavigationPresenter> footerPresenterProvider,
      Provider<Track> trackProvider) {  
    // These assertions guard against null only when assertions are enabled; otherwise a missing
    // provider surfaces as a NullPointerException when get() dereferences it.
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

  @Override public LivePresenter get() {  
    // Each call re-reads every provider and builds a new presenter through the module; nothing is
    // cached at this level.
    LivePresenter provided = module.providesPresenter(activityProvider.get(), kalturaProvider.get(), footerPresenterProvider.get(), trackProvider.get());
    // Converts a null from the module into a NullPointerException, so get() never returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LivePresenter> create(
      LiveScreen.Module module,
      Provider<RootActivity> activityProvider,
      Provider<Kaltura> kalturaProvider,
      Provider<NavigationPresenter> footerPresenterProvider,
      Provider<Track> trackProvider) {  
    return new LiveScreen$Module_ProvidesPresenterFactory(module, activityProvider, kalturaProvider, footerPresenterProvider, trackProvider);
  }
}
