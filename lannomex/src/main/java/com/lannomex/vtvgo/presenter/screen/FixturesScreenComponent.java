package com.lannomex.vtvgo.presenter.screen;

import com.lannomex.vtvgo.app.AppDependencies;
import com.lannomex.vtvgo.ui.activity.ActivityDependencies;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;
import com.lannomex.vtvgo.ui.screen.FixturesView;

import dagger.Component;

/**
 * RootActivity and Track come from RootActivityComponent. The presenter comes only from
 * FixturesScreen.Module.
 */
@Component(
  dependencies = RootActivityComponent.class,
  modules = { FixturesScreen.Module.class }
)

public interface FixturesScreenComponent extends ActivityDependencies, AppDependencies {
    // Fills the injected fields of FixturesView.
    void inject(FixturesView view);
}
