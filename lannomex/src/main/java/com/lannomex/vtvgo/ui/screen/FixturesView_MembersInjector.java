/*
 * Sets FixturesView's injected members. The supertype injector fills BaseWebView's fields, then
 * presenter comes from presenterProvider, which is asked again on every injectMembers call.
 */
package com.lannomex.vtvgo.ui.screen;

import com.lannomex.vtvgo.presenter.FixturesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FixturesView_MembersInjector implements MembersInjector<FixturesView> {
  private final MembersInjector<BaseWebView> supertypeInjector;
  private final Provider<FixturesPresenter> presenterProvider;

  public FixturesView_MembersInjector(
      MembersInjector<BaseWebView> supertypeInjector,
      Provider<FixturesPresenter> presenterProvider) {  
    // These asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FixturesView instance) {  
    // A null target fails fast with NullPointerException, before either injector touches anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static factory that only calls the constructor, including its assertions.
   */
  public static MembersInjector<FixturesView> create(
      MembersInjector<BaseWebView> supertypeInjector,
      Provider<FixturesPresenter> presenterProvider) {  
    return new FixturesView_MembersInjector(supertypeInjector, presenterProvider);
  }
}
