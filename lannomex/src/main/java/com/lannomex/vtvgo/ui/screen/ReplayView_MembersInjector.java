/*
 * Injects a ReplayView. The BaseListView superclass injector runs first for the inherited members,
 * and the view's presenter field is then set from the ReplayPresenter provider. The same two
 * collaborators, fixed at construction, serve every call, and create() just forwards to the
 * constructor.
 */
package com.lannomex.vtvgo.ui.screen;

import com.lannomex.vtvgo.presenter.ReplayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplayView_MembersInjector implements MembersInjector<ReplayView> {
  private final MembersInjector<BaseListView> supertypeInjector;
  private final Provider<ReplayPresenter> presenterProvider;

  public ReplayView_MembersInjector(
      MembersInjector<BaseListView> supertypeInjector,
      Provider<ReplayPresenter> presenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ReplayView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call calls get() again; any sharing of presenters between views comes from the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ReplayView> create(
      MembersInjector<BaseListView> supertypeInjector,
      Provider<ReplayPresenter> presenterProvider) {  
    return new ReplayView_MembersInjector(supertypeInjector, presenterProvider);
  }
}
