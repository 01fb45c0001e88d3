/*
 * Supplies NewsSubPresenter instances to the news sub screen's component. get() reads the activity
 * and Track from the two stored providers, calls the module's providesPresenter, and throws a
 * NullPointerException rather than return null. create() is the static form of the constructor.
 */
package com.lannomex.vtvgo.presenter.screen;

import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.presenter.NewsSubPresenter;
import com.lannomex.vtvgo.ui.activity.RootActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsSubScreen$Module_ProvidesPresenterFactory implements Factory<NewsSubPresenter> {
  private final NewsSubScreen.Module module;
  private final Provider<RootActivity> activityProvider;
  private final Provider<Track> trackProvider;

  public NewsSubScreen$Module_ProvidesPresenterFactory(
      NewsSubScreen.Module module,
      Provider<RootActivity> activityProvider,
      Provider<Track> trackProvider) {  
    // Enforced only when assertions are enabled; with them off, a null argument is stored and
    // breaks at get().
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert trackProvider != null;
    this.trackProvider = trackProvider;
  }

  @Override public NewsSubPresenter get() {  
    // There is no caching: each call queries both providers and gets a new presenter from the
    // module.
    NewsSubPresenter provided = module.providesPresenter(activityProvider.get(), trackProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NewsSubPresenter> create(
      NewsSubScreen.Module module,
      Provider<RootActivity> activityProvider,
      Provider<Track> trackProvider) {  
    return new NewsSubScreen$Module_ProvidesPresenterFactory(module, activityProvider, trackProvider);
  }
}
