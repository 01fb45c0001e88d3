/*
 * Assembles the news sub-screen's objects on top of an activity-level component. A Builder
 * supplies the screen's module and the RootActivityComponent. initialize() wraps four
 * activity-level objects in providers that re-ask that component on each request, and gives only
 * the activity and tracking providers, with the module, to the presenter factory. The presenter
 * provider backs the members injector that inject() runs on a NewsSubView, while restClient(),
 * track() and app() forward to the activity component.
 */
package com.lannomex.vtvgo.presenter.screen;

import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.app.VtvGoApp;
import com.lannomex.vtvgo.presenter.NewsSubPresenter;
import com.lannomex.vtvgo.rest.RestClient;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;
import com.lannomex.vtvgo.ui.screen.NewsSubView;
import com.lannomex.vtvgo.ui.screen.NewsSubView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerNewsSubScreenComponent implements NewsSubScreenComponent {
  private Provider<RootActivity> activityProvider;

  private Provider<RestClient> restClientProvider;

  private Provider<Track> trackProvider;

  private Provider<VtvGoApp> appProvider;

  private Provider<NewsSubPresenter> providesPresenterProvider;

  private MembersInjector<NewsSubView> newsSubViewMembersInjector;

  private DaggerNewsSubScreenComponent(Builder builder) {
    // Only Builder.build() reaches this private constructor, and it passes itself, so the
    // assertion holds; it runs only when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each provider forwards to the activity component on every get(); this component exposes
    // only the app's objects, and the activity goes to the presenter alone.

    this.activityProvider =
        new Factory<RootActivity>() {
          // The component is read from the builder when this factory is made, so calling the
          // builder's setter after build() leaves this component unchanged.
          private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

          @Override
          public RootActivity get() {
            RootActivity provided = rootActivityComponent.activity();
            // A null from the activity component fails here, when requested, rather than
            // travelling on into the presenter or the view.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // restClientProvider and appProvider serve only the accessors; the presenter factory below
    // does not take them.
    this.restClientProvider =
        new Factory<RestClient>() {
          private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

          @Override
          public RestClient get() {
            RestClient provided = rootActivityComponent.restClient();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.trackProvider =
        new Factory<Track>() {
          private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

          @Override
          public Track get() {
            Track provided = rootActivityComponent.track();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.appProvider =
        new Factory<VtvGoApp>() {
          private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

          @Override
          public VtvGoApp get() {
            VtvGoApp provided = rootActivityComponent.app();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };


    // The factory keeps the provider objects themselves, so activityProvider and trackProvider
    // must be assigned above; no caching wrapper surrounds the result here.
    this.providesPresenterProvider =
        NewsSubScreen$Module_ProvidesPresenterFactory.create(builder.module, activityProvider, trackProvider);

    // The no-op injector stands for NewsSubView's superclasses, so only the view's own injected
    // members are set, from the presenter provider.
    this.newsSubViewMembersInjector =
        NewsSubView_MembersInjector.create(MembersInjectors.noOp(), providesPresenterProvider);
  }

  @Override
  public RestClient restClient() {
    return restClientProvider.get();
  }

  @Override
  public Track track() {
    return trackProvider.get();
  }

  @Override
  public VtvGoApp app() {
    return appProvider.get();
  }

  @Override
  public void inject(NewsSubView view) {
    // Each call runs the injector again, so the view's members come from new presenter requests,
    // not from an earlier inject().
    newsSubViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private NewsSubScreen.Module module;
    private RootActivityComponent rootActivityComponent;

    private Builder() {
    }

    /**
     * The module is an inner class of the screen and cannot be made here, so both it and the
     * activity component are required.
     */
    public NewsSubScreenComponent build() {
      // An unset field is reported here as IllegalStateException, while a null handed to a setter
      // has already failed with NullPointerException.
      if (module == null) {
        throw new IllegalStateException("module must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException("rootActivityComponent must be set");
      }
      return new DaggerNewsSubScreenComponent(this);
    }

    public Builder module(NewsSubScreen.Module module) {
      if (module == null) {
        throw new NullPointerException("module");
      }
      this.module = module;
      return this;
    }

    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {
      if (rootActivityComponent == null) {
        throw new NullPointerException("rootActivityComponent");
      }
      this.rootActivityComponent = rootActivityComponent;
      return this;
    }
  }
}
