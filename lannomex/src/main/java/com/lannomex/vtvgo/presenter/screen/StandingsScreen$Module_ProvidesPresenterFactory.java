/*
 * Supplies StandingsPresenter instances by asking the activity and Track providers and passing
 * both into StandingsScreen.Module.providesPresenter. The constructor or create stores the module
 * and providers. After that, each get() makes one presenter and rejects null.
 */
package com.lannomex.vtvgo.presenter.screen;

import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.presenter.StandingsPresenter;
import com.lannomex.vtvgo.ui.activity.RootActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StandingsScreen$Module_ProvidesPresenterFactory implements Factory<StandingsPresenter> {
  private final StandingsScreen.Module module;

  private final Provider<RootActivity> activityProvider;

  private final Provider<Track> trackProvider;

  public StandingsScreen$Module_ProvidesPresenterFactory(
      StandingsScreen.Module module,
      Provider<RootActivity> activityProvider,
      Provider<Track> trackProvider) {  
    // Only active with assertions enabled. Otherwise null arguments are kept and fail on the first
    // get().
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert trackProvider != null;
    this.trackProvider = trackProvider;
  }

  @Override
  public StandingsPresenter get() {  
    // Nothing is cached here, so every get() asks the providers again and calls the module once.
    StandingsPresenter result =
        module.providesPresenter(activityProvider.get(), trackProvider.get());
    // The provides method is not nullable, so a null result is reported at once rather than
    // injected.
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<StandingsPresenter> create(
      StandingsScreen.Module module,
      Provider<RootActivity> activityProvider,
      Provider<Track> trackProvider) {  
    return new StandingsScreen$Module_ProvidesPresenterFactory(module, activityProvider, trackProvider);
  }
}
