/*
 * Dagger component for the scores screen, combining RootActivityComponent with
 * ScoresScreen.Module.
 */
package com.lannomex.vtvgo.presenter.screen;

import com.lannomex.vtvgo.app.AppDependencies;
import com.lannomex.vtvgo.ui.activity.ActivityDependencies;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;
import com.lannomex.vtvgo.ui.screen.ScoresView;

import dagger.Component;

@Component(
  dependencies = RootActivityComponent.class,
  modules = { ScoresScreen.Module.class }
)

public interface ScoresScreenComponent extends ActivityDependencies, AppDependencies {
    // Fills the injected members of a ScoresView from this component.
    void inject(ScoresView view);
}
