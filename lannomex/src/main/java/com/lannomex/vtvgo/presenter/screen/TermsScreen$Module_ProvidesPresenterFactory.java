/*
 * Supplies TermsPresenter instances by passing the activity and Track, taken from providers, to
 * TermsScreen.Module.providesPresenter. The constructor or create stores the module and providers,
 * then each get() makes one presenter and checks it is not null.
 */
package com.lannomex.vtvgo.presenter.screen;

import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.presenter.TermsPresenter;
import com.lannomex.vtvgo.ui.activity.RootActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsScreen$Module_ProvidesPresenterFactory implements Factory<TermsPresenter> {
  private final TermsScreen.Module module;

  private final Provider<RootActivity> activityProvider;

  private final Provider<Track> trackProvider;

  public TermsScreen$Module_ProvidesPresenterFactory(
      TermsScreen.Module module,
      Provider<RootActivity> activityProvider,
      Provider<Track> trackProvider) {  
    // These only run with assertions enabled. Otherwise nulls are stored and fail when get() is
    // called.
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert trackProvider != null;
    this.trackProvider = trackProvider;
  }

  @Override
  public TermsPresenter get() {  
    // Each call asks both providers again and calls the module, so nothing is reused by this
    // class.
    TermsPresenter result =
        module.providesPresenter(activityProvider.get(), trackProvider.get());
    // Turns a null from the non-nullable provides method into an immediate exception.
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<TermsPresenter> create(
      TermsScreen.Module module,
      Provider<RootActivity> activityProvider,
      Provider<Track> trackProvider) {  
    return new TermsScreen$Module_ProvidesPresenterFactory(module, activityProvider, trackProvider);
  }
}
