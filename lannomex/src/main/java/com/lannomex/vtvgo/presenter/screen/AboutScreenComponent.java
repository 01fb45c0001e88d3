package com.lannomex.vtvgo.presenter.screen;

import com.lannomex.vtvgo.app.AppDependencies;
import com.lannomex.vtvgo.ui.activity.ActivityDependencies;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;
import com.lannomex.vtvgo.ui.screen.AboutView;

import dagger.Component;

/**
 * RootActivity and Track come from RootActivityComponent. The presenter comes only from
 * AboutScreen.Module.
 */
@Component(
  dependencies = RootActivityComponent.class,
  modules = { AboutScreen.Module.class }
)

public interface AboutScreenComponent extends ActivityDependencies, AppDependencies {
    // Fills the injected fields of AboutView.
    void inject(AboutView view);
}
