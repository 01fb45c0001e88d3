/*
 * Supplies a NavigationPresenter to the dependency graph by asking RootActivityModule for one.
 * Each get call passes in a tracker fetched from its provider.
 */
package com.lannomex.vtvgo.ui.activity;

import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.presenter.NavigationPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootActivity$RootActivityModule_ProvideNavigationPresenterFactory implements Factory<NavigationPresenter> {
  private final RootActivity.RootActivityModule module;
  private final Provider<Track> trackerProvider;

  public RootActivity$RootActivityModule_ProvideNavigationPresenterFactory(
      RootActivity.RootActivityModule module, Provider<Track> trackerProvider) {  
    // These asserts only run when assertions are enabled; otherwise a null argument shows up
    // later, in get.
    assert module != null;
    this.module = module;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public NavigationPresenter get() {  
    // The module caches its presenter, so repeated calls on one module return the same instance,
    // even though the tracker provider is queried on every call.
    NavigationPresenter result = module.provideNavigationPresenter(trackerProvider.get());
    // A null from the module is stopped here rather than stored in an injected field.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<NavigationPresenter> create(
      RootActivity.RootActivityModule module, Provider<Track> trackerProvider) {  
    return new RootActivity$RootActivityModule_ProvideNavigationPresenterFactory(module, trackerProvider);
  }
}
