/*
 * Dagger component for the privacy screen that takes its bindings from RootActivityComponent and
 * PrivacyScreen.Module.
 */
package com.lannomex.vtvgo.presenter.screen;

import com.lannomex.vtvgo.app.AppDependencies;
import com.lannomex.vtvgo.ui.activity.ActivityDependencies;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;
import com.lannomex.vtvgo.ui.screen.PrivacyView;

import dagger.Component;

@Component(
  dependencies = RootActivityComponent.class,
  modules = { PrivacyScreen.Module.class }
)

public interface PrivacyScreenComponent extends ActivityDependencies, AppDependencies {
    // Fills the injected members of a PrivacyView from this graph.
    void inject(PrivacyView view);
}
