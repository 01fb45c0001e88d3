/*
 * Fills HighlightsView's injected members. It hands BaseListView's fields to the supertype
 * injector, then assigns presenter from presenterProvider. The provider is called once per
 * injectMembers.
 */
package com.lannomex.vtvgo.ui.screen;

import com.lannomex.vtvgo.presenter.HighlightsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HighlightsView_MembersInjector implements MembersInjector<HighlightsView> {
  private final MembersInjector<BaseListView> supertypeInjector;
  private final Provider<HighlightsPresenter> presenterProvider;

  public HighlightsView_MembersInjector(
      MembersInjector<BaseListView> supertypeInjector,
      Provider<HighlightsPresenter> presenterProvider) {  
    // These asserts fire only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HighlightsView instance) {  
    // A null target throws NullPointerException and nothing is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields go first, so every BaseListView member is already in place by the time
    // presenter is set.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<HighlightsView> create(
      MembersInjector<BaseListView> supertypeInjector,
      Provider<HighlightsPresenter> presenterProvider) {  
    return new HighlightsView_MembersInjector(supertypeInjector, presenterProvider);
  }
}
