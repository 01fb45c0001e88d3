/*
 * Fills RootActivity's injected fields. It first runs the injector for the Activity supertype,
 * then sets navPresenter and versionClient from their providers. The providers are held for the
 * injector's lifetime and queried again on every injection.
 */
package com.lannomex.vtvgo.ui.activity;

import android.app.Activity;

import com.lannomex.vtvgo.presenter.NavigationPresenter;
import com.lannomex.vtvgo.rest.VersionClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RootActivity_MembersInjector implements MembersInjector<RootActivity> {
  private final MembersInjector<Activity> supertypeInjector;
  private final Provider<NavigationPresenter> navPresenterProvider;
  private final Provider<VersionClient> versionClientProvider;

  public RootActivity_MembersInjector(
      MembersInjector<Activity> supertypeInjector,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<VersionClient> versionClientProvider) {  
    // These null checks take effect only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navPresenterProvider != null;
    this.navPresenterProvider = navPresenterProvider;
    assert versionClientProvider != null;
    this.versionClientProvider = versionClientProvider;
  }

  @Override
  public void injectMembers(RootActivity instance) {  
    // A null target is rejected before any provider or the supertype injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled first, then this class's own fields, so the subclass values are
    // the last ones written.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get afresh; whether the same presenter comes back depends on how the
    // provider is bound.
    instance.navPresenter = navPresenterProvider.get();
    instance.versionClient = versionClientProvider.get();
  }

  public static MembersInjector<RootActivity> create(
      MembersInjector<Activity> supertypeInjector,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<VersionClient> versionClientProvider) {  
    return new RootActivity_MembersInjector(supertypeInjector, navPresenterProvider, versionClientProvider);
  }
}
