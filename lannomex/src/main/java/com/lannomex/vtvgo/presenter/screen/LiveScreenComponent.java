/*
 * Dagger component for the live screen, fed by RootActivityComponent and LiveScreen.Module; it
 * re-exposes activity and app dependencies and injects LiveView.
 */
package com.lannomex.vtvgo.presenter.screen;

import com.lannomex.vtvgo.app.AppDependencies;
import com.lannomex.vtvgo.ui.activity.ActivityDependencies;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;
import com.lannomex.vtvgo.ui.screen.LiveView;

import dagger.Component;

@Component(dependencies = RootActivityComponent.class, modules = LiveScreen.Module.class)
public interface LiveScreenComponent extends ActivityDependencies, AppDependencies {
    void inject(LiveView view);
}
