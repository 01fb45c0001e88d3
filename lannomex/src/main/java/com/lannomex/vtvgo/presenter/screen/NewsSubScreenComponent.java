/*
 * Dagger component for the news sub screen; it extends only AppDependencies, so unlike its sibling
 * components it re-exposes app bindings alone, and it injects NewsSubView.
 */
package com.lannomex.vtvgo.presenter.screen;

import com.lannomex.vtvgo.app.AppDependencies;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;
import com.lannomex.vtvgo.ui.screen.NewsSubView;

import dagger.Component;

@Component(dependencies = RootActivityComponent.class, modules = NewsSubScreen.Module.class)
public interface NewsSubScreenComponent extends AppDependencies {
    void inject(NewsSubView view);
}
