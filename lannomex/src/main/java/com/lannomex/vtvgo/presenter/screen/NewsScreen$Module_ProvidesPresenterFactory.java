/*
 * Creates NewsPresenter instances for the news screen's component. The constructor stores the
 * module and four providers. Each get() resolves the activity, NewsClient, navigation presenter
 * and Track, in that order, and passes them to the module's providesPresenter. A null result is
 * rejected with an exception. create() offers the same construction as a static call.
 */
package com.lannomex.vtvgo.presenter.screen;

import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.presenter.NavigationPresenter;
import com.lannomex.vtvgo.presenter.NewsPresenter;
import com.lannomex.vtvgo.rest.NewsClient;
import com.lannomex.vtvgo.ui.activity.RootActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsScreen$Module_ProvidesPresenterFactory implements Factory<NewsPresenter> {
  private final NewsScreen.Module module;
  private final Provider<RootActivity> activityProvider;
  private final Provider<NewsClient> restClientProvider;
  private final Provider<NavigationPresenter> footerPresenterProvider;
  private final Provider<Track> trackProvider;

  public NewsScreen$Module_ProvidesPresenterFactory(
      NewsScreen.Module module,
      Provider<RootActivity> activityProvider,
      Provider<NewsClient> restClientProvider,
      Provider<NavigationPresenter> footerPresenterProvider,
      Provider<Track> trackProvider) {  
    // These null checks apply only when assertions are enabled; otherwise a null provider is
    // stored and fails with a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
    assert footerPresenterProvider != null;
    this.footerPresenterProvider = footerPresenterProvider;
    assert trackProvider != null;
    this.trackProvider = trackProvider;
  }

  @Override public NewsPresenter get() {  
    // Providers are queried again on every call and the module builds a new presenter each time,
    // so this factory holds no instance between calls.
    NewsPresenter provided = module.providesPresenter(activityProvider.get(), restClientProvider.get(), footerPresenterProvider.get(), trackProvider.get());
    // A null from the module is turned into a NullPointerException, so get() never hands null to
    // the injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NewsPresenter> create(
      NewsScreen.Module module,
      Provider<RootActivity> activityProvider,
      Provider<NewsClient> restClientProvider,
      Provider<NavigationPresenter> footerPresenterProvider,
      Provider<Track> trackProvider) {  
    return new NewsScreen$Module_ProvidesPresenterFactory(module, activityProvider, restClientProvider, footerPresenterProvider, trackProvider);
  }
}
