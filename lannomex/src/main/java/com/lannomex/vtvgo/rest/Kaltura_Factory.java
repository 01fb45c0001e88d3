/*
 * Builds a new Kaltura for each get call, pulling the app from the provider at that moment; create
 * is the static route to the same factory.
 */
package com.lannomex.vtvgo.rest;

import com.lannomex.vtvgo.app.VtvGoApp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Kaltura_Factory implements Factory<Kaltura> {
    private final Provider<VtvGoApp> appProvider;
  
    public Kaltura_Factory(Provider<VtvGoApp> appProvider) {  
      // Checked only when assertions are enabled.
      assert appProvider != null;
      this.appProvider = appProvider;
    }  

    /** {@inheritDoc} */
    @Override
    public Kaltura get() {  
      return new Kaltura(appProvider.get());  
    }  
  
    public static Factory<Kaltura> create(Provider<VtvGoApp> appProvider) {  
      return new Kaltura_Factory(appProvider);
    }
}
