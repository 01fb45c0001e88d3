/*
 * Builds the RootActivity dependency graph with Dagger. A Builder collects the activity module and
 * the app-wide VtvGoAppComponent, and initialize wires every provider once. The component then
 * hands out objects and fills the fields of RootActivity, NavigationView and HamburgerView. Track,
 * RestClient and VtvGoApp are fetched from the app component on each get(), while the navigation
 * presenter comes from the activity module. The presenter provider is shared by all three
 * injectors.
 */
package com.lannomex.vtvgo.ui.activity;

import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.app.VtvGoApp;
import com.lannomex.vtvgo.app.VtvGoAppComponent;
import com.lannomex.vtvgo.presenter.NavigationPresenter;
import com.lannomex.vtvgo.rest.RestClient;
import com.lannomex.vtvgo.rest.VersionClient;
import com.lannomex.vtvgo.rest.VersionClient_Factory;
import com.lannomex.vtvgo.ui.view.HamburgerView;
import com.lannomex.vtvgo.ui.view.HamburgerView_MembersInjector;
import com.lannomex.vtvgo.ui.view.NavigationView;
import com.lannomex.vtvgo.ui.view.NavigationView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerRootActivityComponent implements RootActivityComponent {
  private Provider<RootActivity> rootActivityProvider;

  private Provider<NavigationPresenter> provideNavigationPresenterProvider;

  private MembersInjector<RootActivity> rootActivityMembersInjector;

  private MembersInjector<NavigationView> navigationViewMembersInjector;

  private MembersInjector<HamburgerView> hamburgerViewMembersInjector;

  private Provider<RestClient> restClientProvider;

  private Provider<Track> trackProvider;

  private Provider<VtvGoApp> appProvider;

  private Provider<VersionClient> versionClientProvider;

  private DaggerRootActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here, because each factory and injector receives provider objects as they are at
   * the moment of its creation. A provider must be assigned before anything that takes it:
   * trackProvider before the presenter factory, appProvider before VersionClient_Factory, and both
   * of those before the injectors. Otherwise a null would be handed over.
   */
  private void initialize(final Builder builder) {

    this.rootActivityProvider =
        RootActivity$RootActivityModule_RootActivityFactory.create(builder.rootActivityModule);

    this.trackProvider =
        new Factory<Track>() {
          // Reads the app component once, when the factory is made, so later changes to the
          // builder do not reach this provider.
          private final VtvGoAppComponent vtvGoAppComponent = builder.vtvGoAppComponent;

          @Override
          public Track get() {
            Track provided = vtvGoAppComponent.track();
            // A null from the app component is rejected here instead of flowing into objects that
            // expect a value.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Receives trackProvider, which is why the Track provider is built first even though
    // RestClient and VtvGoApp are unrelated to the presenter.
    this.provideNavigationPresenterProvider =
        RootActivity$RootActivityModule_ProvideNavigationPresenterFactory.create(
            builder.rootActivityModule, trackProvider);

    this.restClientProvider =
        new Factory<RestClient>() {
          private final VtvGoAppComponent vtvGoAppComponent = builder.vtvGoAppComponent;

          @Override
          public RestClient get() {
            RestClient provided = vtvGoAppComponent.restClient();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.appProvider =
        new Factory<VtvGoApp>() {
          private final VtvGoAppComponent vtvGoAppComponent = builder.vtvGoAppComponent;

          @Override
          public VtvGoApp get() {
            VtvGoApp provided = vtvGoAppComponent.app();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // VersionClient is derived from the app object alone, so appProvider must exist before this
    // line.
    this.versionClientProvider = VersionClient_Factory.create(appProvider);

    // RootActivity is given the presenter and a VersionClient; the no-op first argument
    // contributes no further fields.
    this.rootActivityMembersInjector =
        RootActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideNavigationPresenterProvider,
            versionClientProvider);

    // NavigationView and HamburgerView take the same presenter provider as RootActivity; whether
    // they see one presenter instance depends on that factory.
    this.navigationViewMembersInjector =
        NavigationView_MembersInjector.create(
            MembersInjectors.noOp(), provideNavigationPresenterProvider);

    this.hamburgerViewMembersInjector =
        HamburgerView_MembersInjector.create(
            MembersInjectors.noOp(), provideNavigationPresenterProvider);
  }

  @Override
  public RootActivity activity() {
    // Comes from the activity module's factory, not from the app component.
    return rootActivityProvider.get();
  }

  @Override
  public NavigationPresenter navigationPresenter() {
    return provideNavigationPresenterProvider.get();
  }

  @Override
  public RestClient restClient() {
    // Each call goes back to the app component; nothing is cached in this class.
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
  public void inject(RootActivity rootActivity) {
    // Fills RootActivity's injected fields from the presenter and version client providers, so it
    // must run before those fields are used.
    rootActivityMembersInjector.injectMembers(rootActivity);
  }

  @Override
  public void inject(NavigationView navigationView) {
    navigationViewMembersInjector.injectMembers(navigationView);
  }

  @Override
  public void inject(HamburgerView hamburgerView) {
    hamburgerViewMembersInjector.injectMembers(hamburgerView);
  }

  /**
   * Both inputs are required. Each setter rejects null at once with a NullPointerException naming
   * the argument, and build throws IllegalStateException if either setter was never called.
   */
  public static final class Builder {
    private RootActivity.RootActivityModule rootActivityModule;
    private VtvGoAppComponent vtvGoAppComponent;

    private Builder() {
    }

    public RootActivityComponent build() {
      if (rootActivityModule == null) {
        throw new IllegalStateException("rootActivityModule must be set");
      }
      if (vtvGoAppComponent == null) {
        throw new IllegalStateException("vtvGoAppComponent must be set");
      }
      return new DaggerRootActivityComponent(this);
    }

    public Builder rootActivityModule(RootActivity.RootActivityModule rootActivityModule) {
      if (rootActivityModule == null) {
        throw new NullPointerException("rootActivityModule");
      }
      this.rootActivityModule = rootActivityModule;
      return this;
    }

    public Builder vtvGoAppComponent(VtvGoAppComponent vtvGoAppComponent) {
      if (vtvGoAppComponent == null) {
        throw new NullPointerException("vtvGoAppComponent");
      }
      this.vtvGoAppComponent = vtvGoAppComponent;
      return this;
    }
  }
}
