/*
 * Sets LiveSubView's injected members: BaseVideoView's fields through the supertype injector, then
 * presenter from presenterProvider. Views bound by LiveSubView's view injector, such as footer,
 * are not set here.
 */
package com.lannomex.vtvgo.ui.screen;

import com.lannomex.vtvgo.presenter.LiveSubPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveSubView_MembersInjector implements MembersInjector<LiveSubView> {
  private final MembersInjector<BaseVideoView> supertypeInjector;
  private final Provider<LiveSubPresenter> presenterProvider;

  public LiveSubView_MembersInjector(
      MembersInjector<BaseVideoView> supertypeInjector,
      Provider<LiveSubPresenter> presenterProvider) {  
    // Null arguments are caught only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LiveSubView instance) {  
    // A null target throws before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each call.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<LiveSubView> create(
      MembersInjector<BaseVideoView> supertypeInjector,
      Provider<LiveSubPresenter> presenterProvider) {  
    return new LiveSubView_MembersInjector(supertypeInjector, presenterProvider);
  }
}
