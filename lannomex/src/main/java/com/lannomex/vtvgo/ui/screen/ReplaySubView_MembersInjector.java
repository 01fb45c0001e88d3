/*
 * Injects a ReplaySubView. The BaseVideoView superclass injector fills the inherited members, then
 * a ReplaySubPresenter from the provider is assigned to the view's presenter field. Both parts are
 * held from construction and reused for every view passed in, and create() is a plain factory for
 * the same object.
 */
package com.lannomex.vtvgo.ui.screen;

import com.lannomex.vtvgo.presenter.ReplaySubPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplaySubView_MembersInjector implements MembersInjector<ReplaySubView> {
  private final MembersInjector<BaseVideoView> supertypeInjector;
  private final Provider<ReplaySubPresenter> presenterProvider;

  public ReplaySubView_MembersInjector(
      MembersInjector<BaseVideoView> supertypeInjector,
      Provider<ReplaySubPresenter> presenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ReplaySubView instance) {  
    // A null view is rejected up front with a NullPointerException rather than being half-filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matters: the video base class's members are set before the replay presenter is
    // written.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ReplaySubView> create(
      MembersInjector<BaseVideoView> supertypeInjector,
      Provider<ReplaySubPresenter> presenterProvider) {  
    return new ReplaySubView_MembersInjector(supertypeInjector, presenterProvider);
  }
}
