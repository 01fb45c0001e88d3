/*
 * Builds a HighlightsSubPresenter on demand for the screen's Dagger component. The constructor
 * stores the module and three providers. Each get() pulls the activity, navigation presenter and
 * Track from those providers, passes them to the module's providesPresenter, and rejects a null
 * result. create() is a static shortcut to the same constructor.
 */
package com.lannomex.vtvgo.presenter.screen;

import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.presenter.HighlightsSubPresenter;
import com.lannomex.vtvgo.presenter.NavigationPresenter;
import com.lannomex.vtvgo.ui.activity.RootActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HighlightsSubScreen$Module_ProvidesPresenterFactory implements Factory<HighlightsSubPresenter> {
  private final HighlightsSubScreen.Module module;
  private final Provider<RootActivity> activityProvider;
  private final Provider<NavigationPresenter> footerPresenterProvider;
  private final Provider<Track> trackProvider;

  public HighlightsSubScreen$Module_ProvidesPresenterFactory(
      HighlightsSubScreen.Module module,
      Provider<RootActivity> activityProvider,
      Provider<NavigationPresenter> footerPresenterProvider,
      Provider<Track> trackProvider) {  
    // These null checks run only when JVM assertions are enabled; with them off, a null provider
    // is stored and fails with a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert footerPresenterProvider != null;
    this.footerPresenterProvider = footerPresenterProvider;
    assert trackProvider != null;
    this.trackProvider = trackProvider;
  }

  @Override public HighlightsSubPresenter get() {  
    // Nothing is cached here: every call reads all three providers again and calls the module,
    // which builds a new presenter each time.
    HighlightsSubPresenter provided = module.providesPresenter(activityProvider.get(), footerPresenterProvider.get(), trackProvider.get());
    // A null from the module becomes an immediate NullPointerException, so callers of get() never
    // receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HighlightsSubPresenter> create(
      HighlightsSubScreen.Module module,
      Provider<RootActivity> activityProvider,
      Provider<NavigationPresenter> footerPresenterProvider,
      Provider<Track> trackProvider) {  
    return new HighlightsSubScreen$Module_ProvidesPresenterFactory(module, activityProvider, footerPresenterProvider, trackProvider);
  }
}
