/*
 * Injects a StandingsView. The BaseWebView superclass injector goes first for inherited members,
 * then a StandingsPresenter obtained from the provider is written into the view's presenter field.
 * One injector instance, holding both collaborators from construction, can be reused across views;
 * create() builds one.
 */
package com.lannomex.vtvgo.ui.screen;

import com.lannomex.vtvgo.presenter.StandingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StandingsView_MembersInjector implements MembersInjector<StandingsView> {
  private final MembersInjector<BaseWebView> supertypeInjector;
  private final Provider<StandingsPresenter> presenterProvider;

  public StandingsView_MembersInjector(
      MembersInjector<BaseWebView> supertypeInjector,
      Provider<StandingsPresenter> presenterProvider) {  
    // A null here is caught only with assertions on; otherwise injectMembers fails on it later.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StandingsView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The presenter assignment comes after the superclass step, so base-class injection cannot
    // overwrite it.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<StandingsView> create(
      MembersInjector<BaseWebView> supertypeInjector,
      Provider<StandingsPresenter> presenterProvider) {  
    return new StandingsView_MembersInjector(supertypeInjector, presenterProvider);
  }
}
