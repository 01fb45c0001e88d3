/*
 * Injects a HamburgerView. The LinearLayout superclass injector runs first, then a
 * NavigationPresenter from the provider is written into the view's presenter field. NavigationView
 * takes its presenter from a provider of the same type. Both collaborators are fixed at
 * construction; create() just builds the injector.
 */
package com.lannomex.vtvgo.ui.view;

import android.widget.LinearLayout;

import com.lannomex.vtvgo.presenter.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HamburgerView_MembersInjector implements MembersInjector<HamburgerView> {
  private final MembersInjector<LinearLayout> supertypeInjector;
  private final Provider<NavigationPresenter> presenterProvider;

  public HamburgerView_MembersInjector(
      MembersInjector<LinearLayout> supertypeInjector,
      Provider<NavigationPresenter> presenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HamburgerView instance) {  
    if (instance == null) {
      // Refuses null outright, so the superclass injector never sees it.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Whether the drawer view and the navigation view end up sharing one presenter depends on the
    // provider's scope, since get() runs on every injection.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<HamburgerView> create(
      MembersInjector<LinearLayout> supertypeInjector,
      Provider<NavigationPresenter> presenterProvider) {  
    return new HamburgerView_MembersInjector(supertypeInjector, presenterProvider);
  }
}
