/*
 * Produces LiveSubPresenter instances for the live sub screen's component. The module and three
 * providers are fixed at construction. get() resolves the activity, navigation presenter and
 * Track, passes them to the module's providesPresenter, and throws instead of returning null.
 * create() is a static equivalent of the constructor.
 */
package com.lannomex.vtvgo.presenter.screen;

import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.presenter.LiveSubPresenter;
import com.lannomex.vtvgo.presenter.NavigationPresenter;
import com.lannomex.vtvgo.ui.activity.RootActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveSubScreen$Module_ProvidesPresenterFactory implements Factory<LiveSubPresenter> {
  private final LiveSubScreen.Module module;
  private final Provider<RootActivity> activityProvider;
  private final Provider<NavigationPresenter> footerPresenterProvider;
  private final Provider<Track> trackProvider;

  public LiveSubScreen$Module_ProvidesPresenterFactory(
      LiveSubScreen.Module module,
      Provider<RootActivity> activityProvider,
      Provider<NavigationPresenter> footerPresenterProvider,
      Provider<Track> trackProvider) {  
    // These checks take effect only when assertions are enabled; with assertions off, a null
    // provider is accepted and fails later inside get().
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert footerPresenterProvider != null;
    this.footerPresenterProvider = footerPresenterProvider;
    assert trackProvider != null;
    this.trackProvider = trackProvider;
  }

  @Override public LiveSubPresenter get() {  
    // Each call fetches fresh values from the providers and asks the module for a new presenter,
    // with no caching in this class.
    LiveSubPresenter provided = module.providesPresenter(activityProvider.get(), footerPresenterProvider.get(), trackProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LiveSubPresenter> create(
      LiveSubScreen.Module module,
      Provider<RootActivity> activityProvider,
      Provider<NavigationPresenter> footerPresenterProvider,
      Provider<Track> trackProvider) {  
    return new LiveSubScreen$Module_ProvidesPresenterFactory(module, activityProvider, footerPresenterProvider, trackProvider);
  }
}
