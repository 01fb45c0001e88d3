package com.lannomex.vtvgo.presenter.screen;

import com.lannomex.vtvgo.app.AppDependencies;
import com.lannomex.vtvgo.ui.activity.ActivityDependencies;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;
import com.lannomex.vtvgo.ui.screen.HighlightsView;

import dagger.Component;

/**
 * RootActivityComponent supplies RootActivity, Kaltura, NavigationPresenter and Track.
 * HighlightsScreen.Module adds only the presenter.
 */
@Component(
  dependencies = RootActivityComponent.class,
  modules = { HighlightsScreen.Module.class }
)

public interface HighlightsScreenComponent extends ActivityDependencies, AppDependencies {
    // Injects the fields of HighlightsView.
    void inject(HighlightsView view);
}
