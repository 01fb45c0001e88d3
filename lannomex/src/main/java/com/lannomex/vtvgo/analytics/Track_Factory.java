/*
 * Dagger factory that builds Track from the VtvGoApp provider; get() caches nothing, so each call
 * constructs a new Track with its own Google Analytics tracker.
 */
package com.lannomex.vtvgo.analytics;

import com.lannomex.vtvgo.app.VtvGoApp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Track_Factory implements Factory<Track> {
  private final Provider<VtvGoApp> appProvider;

  public Track_Factory(Provider<VtvGoApp> appProvider) {
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public Track get() {
    return new Track(appProvider.get());  }

  public static Factory<Track> create(Provider<VtvGoApp> appProvider) {
    return new Track_Factory(appProvider);
  }
}
