/*
 * Wires the app component. The Builder requires a VtvGoAppModule, and initialize() derives the app
 * provider from it and passes that provider to the RestClient and Track factories. Each accessor
 * simply delegates to its provider. No provider is wrapped in a caching scope, so every track()
 * call builds a new Track.
 */
package com.lannomex.vtvgo.app;

import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.analytics.Track_Factory;
import com.lannomex.vtvgo.rest.RestClient;
import com.lannomex.vtvgo.rest.RestClient_Factory;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerVtvGoAppComponent implements VtvGoAppComponent {
  private Provider<VtvGoApp> provideAppProvider;

  private Provider<RestClient> restClientProvider;

  private Provider<Track> trackProvider;

  private DaggerVtvGoAppComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }


  private void initialize(final Builder builder) {  
    // Created first because both factories below take this provider as their only input.
    this.provideAppProvider = VtvGoApp$VtvGoAppModule_ProvideAppFactory.create(builder.vtvGoAppModule);

    this.restClientProvider = RestClient_Factory.create(provideAppProvider);

    this.trackProvider = Track_Factory.create(provideAppProvider);
  }

  @Override
  public RestClient restClient() {
    return restClientProvider.get();  }

  @Override
  public Track track() {
    return trackProvider.get();  }

  @Override
  public VtvGoApp app() {
    return provideAppProvider.get();  }

  @Override
  public void inject(VtvGoApp vtvGoApp) {
    // The injector is a no-op, so inject() leaves the app unchanged.
    MembersInjectors.<VtvGoApp>noOp().injectMembers(vtvGoApp);  }


  public static final class Builder {
    private VtvGoApp.VtvGoAppModule vtvGoAppModule;
    
    private Builder() {  
    }
    
    public VtvGoAppComponent build() {
      // Fails at build time rather than later when a provider runs; the setter separately rejects
      // null so a bad argument is reported where it is passed.
      if (vtvGoAppModule == null) {
        throw new IllegalStateException("vtvGoAppModule must be set");
      }
      return new DaggerVtvGoAppComponent(this);
    }
    
    public Builder vtvGoAppModule(VtvGoApp.VtvGoAppModule vtvGoAppModule) {
      if (vtvGoAppModule == null) {
        throw new NullPointerException("vtvGoAppModule");
      }
      this.vtvGoAppModule = vtvGoAppModule;
      return this;
    }
  }
}
