/*
 * Returns a new RestClient from every get call, reading the app from the provider at that time;
 * the static create yields an equivalent factory.
 */
package com.lannomex.vtvgo.rest;

import com.lannomex.vtvgo.app.VtvGoApp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestClient_Factory implements Factory<RestClient> {
    private final Provider<VtvGoApp> appProvider;
  
    public RestClient_Factory(Provider<VtvGoApp> appProvider) {  
      // Only enforced when assertions are enabled.
      assert appProvider != null;
      this.appProvider = appProvider;
    }  

    /** {@inheritDoc} */
    @Override
    public RestClient get() {  
      return new RestClient(appProvider.get());  
    }  
  
    public static Factory<RestClient> create(Provider<VtvGoApp> appProvider) {  
      return new RestClient_Factory(appProvider);
    }
}
