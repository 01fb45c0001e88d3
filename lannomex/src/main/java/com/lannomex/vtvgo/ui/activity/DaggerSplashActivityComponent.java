/*
 * Builds the SplashActivity dependency graph with Dagger from one input, the app-wide
 * VtvGoAppComponent. initialize wraps the component's track, restClient and app methods in
 * providers and derives a VersionClient provider from the app provider. It then passes the Track
 * and VersionClient providers to the SplashActivity injector. The accessors and inject read
 * through these providers, so every value ultimately comes from the app component, fetched again
 * on each call.
 */
package com.lannomex.vtvgo.ui.activity;

import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.app.VtvGoApp;
import com.lannomex.vtvgo.app.VtvGoAppComponent;
import com.lannomex.vtvgo.rest.RestClient;
import com.lannomex.vtvgo.rest.VersionClient;
import com.lannomex.vtvgo.rest.VersionClient_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerSplashActivityComponent implements SplashActivityComponent {
  private Provider<Track> trackProvider;

  private Provider<RestClient> restClientProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<VtvGoApp> appProvider;

  private Provider<VersionClient> versionClientProvider;

  private DaggerSplashActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * appProvider must be assigned before VersionClient_Factory.create, and the injector must be
   * built last, because each takes provider objects as they stand at that moment.
   * restClientProvider feeds only the restClient accessor.
   */
  private void initialize(final Builder builder) {

    this.restClientProvider =
        new Factory<RestClient>() {
          // Captured when the factory is created, so it is fixed for the life of this component.
          private final VtvGoAppComponent vtvGoAppComponent = builder.vtvGoAppComponent;

          @Override
          public RestClient get() {
            RestClient provided = vtvGoAppComponent.restClient();
            // Fails fast with a NullPointerException when the app component yields null, rather
            // than passing null into SplashActivity or callers.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.trackProvider =
        new Factory<Track>() {
          private final VtvGoAppComponent vtvGoAppComponent = builder.vtvGoAppComponent;

          @Override
          public Track get() {
            Track provided = vtvGoAppComponent.track();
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

    this.versionClientProvider = VersionClient_Factory.create(appProvider);

    // SplashActivity receives Track and VersionClient; RestClient is not injected into it, only
    // exposed through restClient().
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(
            MembersInjectors.noOp(), trackProvider, versionClientProvider);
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
  public void inject(SplashActivity splashActivity) {
    // Must run before SplashActivity touches its Track or VersionClient fields.
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  /**
   * Unlike the root builder, only the app component is needed; build throws IllegalStateException
   * if it was never set.
   */
  public static final class Builder {
    private VtvGoAppComponent vtvGoAppComponent;

    private Builder() {
    }

    public SplashActivityComponent build() {
      if (vtvGoAppComponent == null) {
        throw new IllegalStateException("vtvGoAppComponent must be set");
      }
      return new DaggerSplashActivityComponent(this);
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
