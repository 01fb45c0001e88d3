/*
 * Makes a new VersionClient on each get call, fetching the app from the provider at that moment;
 * the static create builds the same kind of factory.
 */
package com.lannomex.vtvgo.rest;

import com.lannomex.vtvgo.app.VtvGoApp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionClient_Factory implements Factory<VersionClient> {
    private final Provider<VtvGoApp> appProvider;
  
    public VersionClient_Factory(Provider<VtvGoApp> appProvider) {  
      // This null check has effect only with assertions enabled.
      assert appProvider != null;
      this.appProvider = appProvider;
    }  

    /** {@inheritDoc} */
    @Override
    public VersionClient get() {  
      return new VersionClient(appProvider.get());  
    }  
  
    public static Factory<VersionClient> create(Provider<VtvGoApp> appProvider) {  
      return new VersionClient_Factory(appProvider);
    }
}
