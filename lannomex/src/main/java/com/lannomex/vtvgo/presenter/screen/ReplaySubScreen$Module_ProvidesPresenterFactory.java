/*
 * Supplies ReplaySubPresenter instances by taking the activity, NavigationPresenter and Track from
 * providers and passing them to ReplaySubScreen.Module.providesPresenter. The screen-specific data
 * is not passed through here, because the module instance already holds it. The constructor stores
 * everything, and each get() builds a presenter and checks it is not null.
 */
package com.lannomex.vtvgo.presenter.screen;

import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.presenter.NavigationPresenter;
import com.lannomex.vtvgo.presenter.ReplaySubPresenter;
import com.lannomex.vtvgo.ui.activity.RootActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReplaySubScreen$Module_ProvidesPresenterFactory implements Factory<ReplaySubPresenter> {
  private final ReplaySubScreen.Module module;

  private final Provider<RootActivity> activityProvider;

  private final Provider<NavigationPresenter> footerPresenterProvider;

  private final Provider<Track> trackProvider;

  public ReplaySubScreen$Module_ProvidesPresenterFactory(
      ReplaySubScreen.Module module,
      Provider<RootActivity> activityProvider,
      Provider<NavigationPresenter> footerPresenterProvider,
      Provider<Track> trackProvider) {  
    // With assertions off these lines only assign, and a null provider fails on the first get().
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert footerPresenterProvider != null;
    this.footerPresenterProvider = footerPresenterProvider;
    assert trackProvider != null;
    this.trackProvider = trackProvider;
  }

  @Override
  public ReplaySubPresenter get() {  
    // The module passed in carries its enclosing screen's position and feed items, so presenters
    // from this factory reflect that one screen.
    ReplaySubPresenter result =
        module.providesPresenter(activityProvider.get(), footerPresenterProvider.get(), trackProvider.get());
    // A null from providesPresenter becomes an exception here instead of being injected.
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<ReplaySubPresenter> create(
      ReplaySubScreen.Module module,
      Provider<RootActivity> activityProvider,
      Provider<NavigationPresenter> footerPresenterProvider,
      Provider<Track> trackProvider) {  
    return new ReplaySubScreen$Module_ProvidesPresenterFactory(module, activityProvider, footerPresenterProvider, trackProvider);
  }
}
