/*
 * Dagger component for the highlights sub screen: fed by RootActivityComponent and the screen's
 * Module, it re-exposes activity and app dependencies and injects HighlightsSubView.
 */
package com.lannomex.vtvgo.presenter.screen;

import com.lannomex.vtvgo.app.AppDependencies;
import com.lannomex.vtvgo.ui.activity.ActivityDependencies;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;
import com.lannomex.vtvgo.ui.screen.HighlightsSubView;

import dagger.Component;

@Component(dependencies = RootActivityComponent.class, modules = HighlightsSubScreen.Module.class)
public interface HighlightsSubScreenComponent extends ActivityDependencies, AppDependencies {
    void inject(HighlightsSubView view);
}
