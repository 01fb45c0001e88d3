/*
 * Injects LiveView in two steps. The BaseListView injector fills the inherited fields, then
 * presenter is assigned from presenterProvider, which is queried once per injectMembers call.
 */
package com.lannomex.vtvgo.ui.screen;

import com.lannomex.vtvgo.presenter.LivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveView_MembersInjector implements MembersInjector<LiveView> {
  private final MembersInjector<BaseListView> supertypeInjector;
  private final Provider<LivePresenter> presenterProvider;

  public LiveView_MembersInjector(
      MembersInjector<BaseListView> supertypeInjector,
      Provider<LivePresenter> presenterProvider) {  
    // These asserts do nothing unless assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LiveView instance) {  
    // A null target is refused with NullPointerException before either step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<LiveView> create(
      MembersInjector<BaseListView> supertypeInjector,
      Provider<LivePresenter> presenterProvider) {  
    // Plain wrapper around the constructor.
    return new LiveView_MembersInjector(supertypeInjector, presenterProvider);
  }
}
