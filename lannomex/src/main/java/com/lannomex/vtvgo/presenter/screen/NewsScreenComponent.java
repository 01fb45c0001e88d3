/*
 * Dagger component for the news screen, fed by RootActivityComponent and NewsScreen.Module; it
 * re-exposes activity and app dependencies and injects NewsView.
 */
package com.lannomex.vtvgo.presenter.screen;

import com.lannomex.vtvgo.app.AppDependencies;
import com.lannomex.vtvgo.ui.activity.ActivityDependencies;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;
import com.lannomex.vtvgo.ui.screen.NewsView;

import dagger.Component;

@Component(dependencies = RootActivityComponent.class, modules = NewsScreen.Module.class)
public interface NewsScreenComponent extends ActivityDependencies, AppDependencies {
    void inject(NewsView view);
}
