/*
 * Fills SplashActivity's track and versionClient fields from their providers after the Activity
 * supertype injector has run. A null target throws before anything is injected.
 */
package com.lannomex.vtvgo.ui.activity;

import android.app.Activity;

import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.rest.VersionClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final MembersInjector<Activity> supertypeInjector;
  private final Provider<Track> trackProvider;
  private final Provider<VersionClient> versionClientProvider;

  public SplashActivity_MembersInjector(
      MembersInjector<Activity> supertypeInjector,
      Provider<Track> trackProvider,
      Provider<VersionClient> versionClientProvider) {  
    // These null checks take effect only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert trackProvider != null;
    this.trackProvider = trackProvider;
    assert versionClientProvider != null;
    this.versionClientProvider = versionClientProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Providers are queried on each injection, so every call to injectMembers fetches fresh
    // values.
    instance.track = trackProvider.get();
    instance.versionClient = versionClientProvider.get();
  }

  public static MembersInjector<SplashActivity> create(
      MembersInjector<Activity> supertypeInjector,
      Provider<Track> trackProvider,
      Provider<VersionClient> versionClientProvider) {  
    return new SplashActivity_MembersInjector(supertypeInjector, trackProvider, versionClientProvider);
  }
}
