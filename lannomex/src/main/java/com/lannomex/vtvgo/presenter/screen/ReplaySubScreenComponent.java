/*
 * Dagger component for the replay sub-screen that combines RootActivityComponent with
 * ReplaySubScreen.Module.
 */
package com.lannomex.vtvgo.presenter.screen;

import com.lannomex.vtvgo.app.AppDependencies;
import com.lannomex.vtvgo.ui.activity.ActivityDependencies;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;
import com.lannomex.vtvgo.ui.screen.ReplaySubView;

import dagger.Component;

@Component(
  dependencies = RootActivityComponent.class,
  modules = { ReplaySubScreen.Module.class }
)

public interface ReplaySubScreenComponent extends ActivityDependencies, AppDependencies {
    // Injects a ReplaySubView, whose presenter then carries this screen's position and feed items.
    void inject(ReplaySubView view);
}
