/*
 * Produces a fresh NewsClient on every get call, taking the app from the provider each time; the
 * static create returns an equivalent factory.
 */
package com.lannomex.vtvgo.rest;

import com.lannomex.vtvgo.app.VtvGoApp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsClient_Factory implements Factory<NewsClient> {
    private final Provider<VtvGoApp> appProvider;
  
    public NewsClient_Factory(Provider<VtvGoApp> appProvider) {  
      // The null check runs only with assertions enabled.
      assert appProvider != null;
      this.appProvider = appProvider;
    }  

    /** {@inheritDoc} */
    @Override
    public NewsClient get() {  
      return new NewsClient(appProvider.get());  
    }  
  
    public static Factory<NewsClient> create(Provider<VtvGoApp> appProvider) {  
      return new NewsClient_Factory(appProvider);
    }
}
