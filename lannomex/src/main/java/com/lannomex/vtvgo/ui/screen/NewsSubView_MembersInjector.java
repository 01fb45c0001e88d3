/*
 * Fills NewsSubView's injected members. The BaseWebView injector handles the inherited fields,
 * then presenter is taken from presenterProvider on every injectMembers call.
 */
package com.lannomex.vtvgo.ui.screen;

import com.lannomex.vtvgo.presenter.NewsSubPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsSubView_MembersInjector implements MembersInjector<NewsSubView> {
  private final MembersInjector<BaseWebView> supertypeInjector;
  private final Provider<NewsSubPresenter> presenterProvider;

  public NewsSubView_MembersInjector(
      MembersInjector<BaseWebView> supertypeInjector,
      Provider<NewsSubPresenter> presenterProvider) {  
    // The non-null checks on the providers take effect only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NewsSubView instance) {  
    // A null target fails at once, so neither injector sees it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members go first, then the subclass's presenter.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<NewsSubView> create(
      MembersInjector<BaseWebView> supertypeInjector,
      Provider<NewsSubPresenter> presenterProvider) {  
    return new NewsSubView_MembersInjector(supertypeInjector, presenterProvider);
  }
}
