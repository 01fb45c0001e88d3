package com.lannomex.vtvgo.ui.screen;

import com.lannomex.vtvgo.presenter.ScoresPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a ScoresView. The BaseWebView superclass injector is run on it first, then its presenter
 * field receives a ScoresPresenter from the provider. Both dependencies are captured when the
 * injector is built, and create() is a static shortcut to that constructor.
 */
public final class ScoresView_MembersInjector implements MembersInjector<ScoresView> {
  private final MembersInjector<BaseWebView> supertypeInjector;
  private final Provider<ScoresPresenter> presenterProvider;

  public ScoresView_MembersInjector(
      MembersInjector<BaseWebView> supertypeInjector,
      Provider<ScoresPresenter> presenterProvider) {  
    // Only enforced when assertions are enabled at run time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ScoresView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited web view members are set before the scores presenter.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ScoresView> create(
      MembersInjector<BaseWebView> supertypeInjector,
      Provider<ScoresPresenter> presenterProvider) {  
    return new ScoresView_MembersInjector(supertypeInjector, presenterProvider);
  }
}
