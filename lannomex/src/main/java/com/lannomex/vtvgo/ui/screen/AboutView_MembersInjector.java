/*
 * Fills AboutView's injected fields in two steps. First the supertype injector sets everything
 * BaseWebView declares, then presenter is taken from presenterProvider.
 */
package com.lannomex.vtvgo.ui.screen;

import com.lannomex.vtvgo.presenter.AboutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutView_MembersInjector implements MembersInjector<AboutView> {
  private final MembersInjector<BaseWebView> supertypeInjector;
  private final Provider<AboutPresenter> presenterProvider;

  public AboutView_MembersInjector(
      MembersInjector<BaseWebView> supertypeInjector,
      Provider<AboutPresenter> presenterProvider) {  
    // These assertions on the constructor arguments run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AboutView instance) {  
    // A null target is rejected with a NullPointerException before any injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Doing the supertype first follows construction order: base-class fields are set before the
    // subclass's own.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AboutView> create(
      MembersInjector<BaseWebView> supertypeInjector,
      Provider<AboutPresenter> presenterProvider) {  
    return new AboutView_MembersInjector(supertypeInjector, presenterProvider);
  }
}
