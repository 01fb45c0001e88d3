/*
 * Supplies PrivacyPresenter instances to a dependency graph by passing the activity and Track from
 * two providers into PrivacyScreen.Module.providesPresenter. create or the constructor stores the
 * module and providers, and each get() call then builds and checks one presenter.
 */
package com.lannomex.vtvgo.presenter.screen;

import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.presenter.PrivacyPresenter;
import com.lannomex.vtvgo.ui.activity.RootActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyScreen$Module_ProvidesPresenterFactory implements Factory<PrivacyPresenter> {
  private final PrivacyScreen.Module module;

  private final Provider<RootActivity> activityProvider;

  private final Provider<Track> trackProvider;

  public PrivacyScreen$Module_ProvidesPresenterFactory(
      PrivacyScreen.Module module,
      Provider<RootActivity> activityProvider,
      Provider<Track> trackProvider) {  
    // Java asserts run only when assertions are enabled, so a null argument may be stored here and
    // only fail later, when get() uses it.
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert trackProvider != null;
    this.trackProvider = trackProvider;
  }

  @Override
  public PrivacyPresenter get() {  
    // Nothing is cached, so each get() asks both providers again and makes a new presenter through
    // the module.
    PrivacyPresenter result =
        module.providesPresenter(activityProvider.get(), trackProvider.get());
    // The provides method is not marked nullable, so a null result is turned into an immediate
    // error here.
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<PrivacyPresenter> create(
      PrivacyScreen.Module module,
      Provider<RootActivity> activityProvider,
      Provider<Track> trackProvider) {  
    return new PrivacyScreen$Module_ProvidesPresenterFactory(module, activityProvider, trackProvider);
  }
}
