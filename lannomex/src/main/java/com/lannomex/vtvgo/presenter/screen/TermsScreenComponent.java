/*
 * Dagger component for the terms screen, combining RootActivityComponent with TermsScreen.Module.
 */
package com.lannomex.vtvgo.presenter.screen;

import com.lannomex.vtvgo.app.AppDependencies;
import com.lannomex.vtvgo.ui.activity.ActivityDependencies;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;
import com.lannomex.vtvgo.ui.screen.TermsView;

import dagger.Component;

@Component(
  dependencies = RootActivityComponent.class,
  modules = { TermsScreen.Module.class }
)

public interface TermsScreenComponent extends ActivityDependencies, AppDependencies {
    // Fills the injected members of a TermsView from this component.
    void inject(TermsView view);
}
