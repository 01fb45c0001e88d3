/*
 * Fills a PrivacyView in two steps. The BaseWebView superclass injector handles the inherited
 * members, then the privacy presenter is taken from its provider and stored in the view's field.
 * The injector keeps both collaborators from construction, and create() only wraps the
 * constructor.
 */
package com.lannomex.vtvgo.ui.screen;

import com.lannomex.vtvgo.presenter.PrivacyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyView_MembersInjector implements MembersInjector<PrivacyView> {
  private final MembersInjector<BaseWebView> supertypeInjector;
  private final Provider<PrivacyPresenter> presenterProvider;

  public PrivacyView_MembersInjector(
      MembersInjector<BaseWebView> supertypeInjector,
      Provider<PrivacyPresenter> presenterProvider) {  
    // Checked only with assertions on; with them off, a null here fails later, inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PrivacyView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members go first, so anything BaseWebView declares for injection is set before
    // the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PrivacyView> create(
      MembersInjector<BaseWebView> supertypeInjector,
      Provider<PrivacyPresenter> presenterProvider) {  
    return new PrivacyView_MembersInjector(supertypeInjector, presenterProvider);
  }
}
