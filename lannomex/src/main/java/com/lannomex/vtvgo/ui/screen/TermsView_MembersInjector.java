/*
 * Injects a TermsView. The BaseWebView superclass injector runs first, then the view's presenter
 * field gets a TermsPresenter from the provider. The injector holds both collaborators from
 * construction and can fill any number of views; create() returns a new one.
 */
package com.lannomex.vtvgo.ui.screen;

import com.lannomex.vtvgo.presenter.TermsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsView_MembersInjector implements MembersInjector<TermsView> {
  private final MembersInjector<BaseWebView> supertypeInjector;
  private final Provider<TermsPresenter> presenterProvider;

  public TermsView_MembersInjector(
      MembersInjector<BaseWebView> supertypeInjector,
      Provider<TermsPresenter> presenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TermsView instance) {  
    // A null view fails fast with a clear message instead of a bare null dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled first, then the terms presenter.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<TermsView> create(
      MembersInjector<BaseWebView> supertypeInjector,
      Provider<TermsPresenter> presenterProvider) {  
    return new TermsView_MembersInjector(supertypeInjector, presenterProvider);
  }
}
