/*
 * Injects a NavigationView. The FrameLayout superclass injector goes first, then the view's
 * presenter field is set from a NavigationPresenter provider, the same presenter type the
 * hamburger view takes. Both dependencies are held from construction and reused for every view
 * handed to injectMembers.
 */
package com.lannomex.vtvgo.ui.view;

import android.widget.FrameLayout;

import com.lannomex.vtvgo.presenter.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationView_MembersInjector implements MembersInjector<NavigationView> {
  private final MembersInjector<FrameLayout> supertypeInjector;
  private final Provider<NavigationPresenter> presenterProvider;

  public NavigationView_MembersInjector(
      MembersInjector<FrameLayout> supertypeInjector,
      Provider<NavigationPresenter> presenterProvider) {  
    // These checks run only when the JVM has assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NavigationView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Set after the superclass step, so nothing from FrameLayout's injection replaces it.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<NavigationView> create(
      MembersInjector<FrameLayout> supertypeInjector,
      Provider<NavigationPresenter> presenterProvider) {  
    return new NavigationView_MembersInjector(supertypeInjector, presenterProvider);
  }
}
