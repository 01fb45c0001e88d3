/*
 * Dagger component for the splash screen, with only app-wide bindings from VtvGoAppComponent and
 * an inject method for SplashActivity.
 */
package com.lannomex.vtvgo.ui.activity;

import com.lannomex.vtvgo.app.AppDependencies;
import com.lannomex.vtvgo.app.VtvGoAppComponent;

import dagger.Component;

@Component(dependencies = VtvGoAppComponent.class)
public interface SplashActivityComponent extends AppDependencies {

  void inject(SplashActivity instance);
}
