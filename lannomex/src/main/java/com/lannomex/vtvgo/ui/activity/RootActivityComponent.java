/*
 * Dagger component for the root activity: it takes app-wide bindings from VtvGoAppComponent, adds
 * RootActivityModule's bindings, and injects the activity and its navigation and hamburger views.
 */
package com.lannomex.vtvgo.ui.activity;

import com.lannomex.vtvgo.app.AppDependencies;
import com.lannomex.vtvgo.app.VtvGoAppComponent;
import com.lannomex.vtvgo.ui.view.HamburgerView;
import com.lannomex.vtvgo.ui.view.NavigationView;

import dagger.Component;

@Component(dependencies = VtvGoAppComponent.class, 
     modules = RootActivity.RootActivityModule.class)
public interface RootActivityComponent extends ActivityDependencies, AppDependencies {

  void inject(NavigationView view);

  void inject(HamburgerView view);

  void inject(RootActivity instance);
}
