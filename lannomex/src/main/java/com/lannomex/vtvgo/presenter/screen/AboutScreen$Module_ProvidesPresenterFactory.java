/*
 * Supplies AboutPresenter instances for injection by delegating to
 * AboutScreen.Module.providesPresenter, pulling the activity and track from their providers at
 * each get() rather than once. create is the static way to wire it, and a null presenter from the
 * module becomes a NullPointerException here instead of reaching the view.
 */
package com.lannomex.vtvgo.presenter.screen;

import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.presenter.AboutPresenter;
import com.lannomex.vtvgo.ui.activity.RootActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds one AboutPresenter per get() call from a RootActivity and a Track.
 */
public final class AboutScreen$Module_ProvidesPresenterFactory implements Factory<AboutPresenter> {
  private final AboutScreen.Module module;

  private final Provider<RootActivity> activityProvider;

  private final Provider<Track> trackProvider;

  public AboutScreen$Module_ProvidesPresenterFactory(
      AboutScreen.Module module,
      Provider<RootActivity> activityProvider,
      Provider<Track> trackProvider) {  
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert trackProvider != null;
    this.trackProvider = trackProvider;
  }

  @Override
  public AboutPresenter get() {  
    AboutPresenter result =
        module.providesPresenter(activityProvider.get(), trackProvider.get());
    // A null would break the non-null contract of a plain @Provides method, so it fails here, next
    // to the module call, rather than downstream.
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<AboutPresenter> create(
      AboutScreen.Module module,
      Provider<RootActivity> activityProvider,
      Provider<Track> trackProvider) {  
    return new AboutScreen$Module_ProvidesPresenterFactory(module, activityProvider, trackProvider);
  }
}
