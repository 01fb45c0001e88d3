/*
 * Dagger component for the standings screen that takes bindings from RootActivityComponent and
 * StandingsScreen.Module.
 */
package com.lannomex.vtvgo.presenter.screen;

import com.lannomex.vtvgo.app.AppDependencies;
import com.lannomex.vtvgo.ui.activity.ActivityDependencies;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;
import com.lannomex.vtvgo.ui.screen.StandingsView;

import dagger.Component;

@Component(
  dependencies = RootActivityComponent.class,
  modules = { StandingsScreen.Module.class }
)

public interface StandingsScreenComponent extends ActivityDependencies, AppDependencies {
    // Injects the presenter and other injected members into a StandingsView.
    void inject(StandingsView view);
}
