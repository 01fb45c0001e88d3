/*
 * Sets up a NewsView's injected presenter. The LinearLayout superclass injector runs first, then
 * the presenter is read from its provider and written straight into the view's protected field.
 * Both collaborators are fixed at construction, so one injector instance can fill any number of
 * views.
 */
package com.lannomex.vtvgo.ui.screen;

import android.widget.LinearLayout;

import com.lannomex.vtvgo.presenter.NewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsView_MembersInjector implements MembersInjector<NewsView> {
  private final MembersInjector<LinearLayout> supertypeInjector;
  private final Provider<NewsPresenter> presenterProvider;

  public NewsView_MembersInjector(
      MembersInjector<LinearLayout> supertypeInjector,
      Provider<NewsPresenter> presenterProvider) {  
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // argument shows up later, as a NullPointerException on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NewsView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A fresh get() runs on each injection, so whether two views share a presenter depends on how
    // that provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<NewsView> create(
      MembersInjector<LinearLayout> supertypeInjector,
      Provider<NewsPresenter> presenterProvider) {  
    return new NewsView_MembersInjector(supertypeInjector, presenterProvider);
  }
}
