/*
 * Object graph for the About screen, created only through its Builder. initialize builds five
 * providers that forward to the parent RootActivityComponent, feeds the activity and track
 * providers with the module into the presenter factory, and wraps that in a members injector for
 * AboutView. Each component method is a single get() on the matching provider, so a call goes back
 * to the parent every time, and inject is how AboutView receives its presenter.
 */
package com.lannomex.vtvgo.presenter.screen;

import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.app.VtvGoApp;
import com.lannomex.vtvgo.presenter.AboutPresenter;
import com.lannomex.vtvgo.presenter.NavigationPresenter;
import com.lannomex.vtvgo.rest.RestClient;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;
import com.lannomex.vtvgo.ui.screen.AboutView;
import com.lannomex.vtvgo.ui.screen.AboutView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerAboutScreenComponent implements AboutScreenComponent {
  /**
   * Every provider field is null until initialize runs inside the constructor, and the private
   * constructor leaves no way to reach them earlier.
   */
  private Provider<RootActivity> activityProvider;

  private Provider<NavigationPresenter> navigationPresenterProvider;

  private Provider<RestClient> restClientProvider;

  private Provider<Track> trackProvider;

  private Provider<VtvGoApp> appProvider;

  /**
   * Its get() calls AboutScreen.Module.providesPresenter with fresh activity and track values, so
   * each request yields a new AboutPresenter.
   */
  private Provider<AboutPresenter> providesPresenterProvider;

  private MembersInjector<AboutView> aboutViewMembersInjector;

  private DaggerAboutScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each provider forwards to the activity component on every get(), so the navigation
    // presenter the activity module caches is the one the presenter receives.

    this.activityProvider =
        new Factory<RootActivity>() {
          // Read from the builder when this factory is created; build() has already ensured the
          // parent is non-null.
          private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

          @Override
          public RootActivity get() {
            RootActivity provided = rootActivityComponent.activity();
            // A null from the parent becomes a NullPointerException here, so callers of activity()
            // and the presenter factory never receive null.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The next four factories repeat this shape for the parent's other methods, with the same null
    // rule.
    this.navigationPresenterProvider =
        new Factory<NavigationPresenter>() {
          private final RootActivityComponent rootActivityComponent = builder.rootActivityComponent;

          @Override
          public NavigationPresenter get() {
            NavigationPresenter provided = rootActivityComponent.navigationPresenter();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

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


    // The factory captures activityProvider and trackProvider as they are now, so both assignments
    // must come first; the navigation, rest client and app providers are read only by the
    // component methods.
    this.providesPresenterProvider =
        AboutScreen$Module_ProvidesPresenterFactory.create(builder.module, activityProvider, trackProvider);

    // MembersInjectors.noOp() injects nothing itself, leaving providesPresenterProvider as the
    // only source this injector is given.
    this.aboutViewMembersInjector =
        AboutView_MembersInjector.create(MembersInjectors.noOp(), providesPresenterProvider);
  }

  /**
   * These five methods return what the parent returns at call time, or throw if it returns null;
   * none caches a value.
   */
  @Override
  public RootActivity activity() {
    return activityProvider.get();
  }

  @Override
  public NavigationPresenter navigationPresenter() {
    return navigationPresenterProvider.get();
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
  public void inject(AboutView view) {
    // Runs the injector on the given view each time it is called; nothing records which views were
    // injected.
    aboutViewMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private AboutScreen.Module module;
    private RootActivityComponent rootActivityComponent;

    private Builder() {
    }

    /**
     * The module is an inner class of the screen and cannot be made here, so both it and the
     * activity component are required.
     */
    public AboutScreenComponent build() {
      if (module == null) {
        throw new IllegalStateException("module must be set");
      }
      if (rootActivityComponent == null) {
        throw new IllegalStateException("rootActivityComponent must be set");
      }
      return new DaggerAboutScreenComponent(this);
    }

    /**
     * Rejects null at once with the argument's name; a later call replaces the module set before.
     */
    public Builder module(AboutScreen.Module module) {
      if (module == null) {
        throw new NullPointerException("module");
      }
      this.module = module;
      return this;
    }

    /**
     * Same null rule as module(); both setters return the builder so calls chain into build().
     */
    public Builder rootActivityComponent(RootActivityComponent rootActivityComponent) {
      if (rootActivityComponent == null) {
        throw new NullPointerException("rootActivityComponent");
      }
      this.rootActivityComponent = rootActivityComponent;
      return this;
    }
  }
}
