/*
 * Describes the highlights screen as a Flow path laid out with screen_highlights, which owns a
 * child Dagger component of the root activity's component. createComponent builds that component
 * with a new Module, and getComponent lets views pull it back out of their Context through
 * DaggerService. The Module adds only HighlightsPresenter; its other inputs come from the parent
 * component.
 */
package com.lannomex.vtvgo.presenter.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.app.DaggerService;
import com.lannomex.vtvgo.flow.Layout;
import com.lannomex.vtvgo.presenter.NavigationPresenter;
import com.lannomex.vtvgo.presenter.HighlightsPresenter;
import com.lannomex.vtvgo.rest.Kaltura;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;

import dagger.Provides;

import flow.path.Path;

@Layout(R.layout.screen_highlights)
public class HighlightsScreen extends Path implements
        ScreenComponentFactory<RootActivityComponent> {

    @Override
    public Object createComponent(RootActivityComponent parentComponent) {
        // Builds one component per call. new Module() binds the inner Module to this
        // HighlightsScreen instance.
        return DaggerHighlightsScreenComponent.builder()
                .rootActivityComponent(parentComponent)
                .module(new Module())
                .build();
    }

    public static HighlightsScreenComponent getComponent(Context context) {
        // The cast fails with ClassCastException when the context carries a different screen's
        // component.
        return (HighlightsScreenComponent) context.getSystemService(DaggerService.SERVICE_NAME);
    }

    /**
     * The inner class keeps a reference to the enclosing HighlightsScreen.
     */
    @dagger.Module
    public class Module {
        /**
         * The NavigationPresenter is handed to HighlightsPresenter as footerPresenter. The order of
         * the arguments must match the HighlightsPresenter constructor.
         */
        @Provides
        public HighlightsPresenter providesPresenter(RootActivity activity, Kaltura kaltura,
                                                 NavigationPresenter footerPresenter, Track track) {
            return new HighlightsPresenter(activity, kaltura, footerPresenter, track);
        }
    }

}
