/*
 * Dagger component for the live sub screen, built from RootActivityComponent and
 * LiveSubScreen.Module; it re-exposes activity and app dependencies and injects LiveSubView.
 */
package com.lannomex.vtvgo.presenter.screen;

import com.lannomex.vtvgo.app.AppDependencies;
import com.lannomex.vtvgo.ui.activity.ActivityDependencies;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;
import com.lannomex.vtvgo.ui.screen.LiveSubView;

import dagger.Component;

@Component(dependencies = RootActivityComponent.class, modules = LiveSubScreen.Module.class)
public interface LiveSubScreenComponent extends ActivityDependencies, AppDependencies {
    void inject(LiveSubView view);
}
