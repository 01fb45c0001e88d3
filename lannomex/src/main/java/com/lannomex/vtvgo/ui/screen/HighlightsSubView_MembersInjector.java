/*
 * Injects HighlightsSubView in two steps. The BaseVideoView injector fills the inherited fields,
 * then presenter is set from presenterProvider. Each injectMembers call asks the provider again.
 */
package com.lannomex.vtvgo.ui.screen;

import com.lannomex.vtvgo.presenter.HighlightsSubPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HighlightsSubView_MembersInjector implements MembersInjector<HighlightsSubView> {
  private final MembersInjector<BaseVideoView> supertypeInjector;
  private final Provider<HighlightsSubPresenter> presenterProvider;

  public HighlightsSubView_MembersInjector(
      MembersInjector<BaseVideoView> supertypeInjector,
      Provider<HighlightsSubPresenter> presenterProvider) {  
    // The null checks on the providers work only when assertions are enabled. Otherwise a null
    // shows up at injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HighlightsSubView instance) {  
    // Rejects a null target before touching the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same as calling the constructor.
   */
  public static MembersInjector<HighlightsSubView> create(
      MembersInjector<BaseVideoView> supertypeInjector,
      Provider<HighlightsSubPresenter> presenterProvider) {  
    return new HighlightsSubView_MembersInjector(supertypeInjector, presenterProvider);
  }
}
