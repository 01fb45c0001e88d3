/*
 * Dagger component for the replay screen, built from RootActivityComponent's bindings plus
 * ReplayScreen.Module.
 */
package com.lannomex.vtvgo.presenter.screen;

import com.lannomex.vtvgo.app.AppDependencies;
import com.lannomex.vtvgo.ui.activity.ActivityDependencies;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;
import com.lannomex.vtvgo.ui.screen.ReplayView;

import dagger.Component;

@Component(
  dependencies = RootActivityComponent.class,
  modules = { ReplayScreen.Module.class }
)

public interface ReplayScreenComponent extends ActivityDependencies, AppDependencies {
    // Injects the members of a ReplayView, including its ReplayPresenter.
    void inject(ReplayView view);
}
