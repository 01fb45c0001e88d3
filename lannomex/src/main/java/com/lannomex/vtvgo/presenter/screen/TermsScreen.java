/*
 * Describes the terms screen as a flow Path with the screen_terms layout and builds a
 * DaggerTermsScreenComponent on top of the RootActivityComponent. TermsView gets it back from its
 * Context through getComponent, and the inner Module makes a TermsPresenter from the activity and
 * Track.
 */
package com.lannomex.vtvgo.presenter.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.app.DaggerService;
import com.lannomex.vtvgo.flow.Layout;
import com.lannomex.vtvgo.presenter.TermsPresenter;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;

import dagger.Provides;

import flow.path.Path;

@Layout(R.layout.screen_terms)
public class TermsScreen extends Path implements
        ScreenComponentFactory<RootActivityComponent> {

    @Override
    public Object createComponent(RootActivityComponent parentComponent) {
        // Module is an inner class, so it is created from this screen instance. The parent
        // component supplies its arguments.
        return DaggerTermsScreenComponent.builder()
                .rootActivityComponent(parentComponent)
                .module(new Module())
                .build();
    }

    public static TermsScreenComponent getComponent(Context context) {
        // Throws ClassCastException if the context carries a different component type.
        return (TermsScreenComponent) context.getSystemService(DaggerService.SERVICE_NAME);
    }

    @dagger.Module
    public class Module {
        /**
         * Makes a new presenter each time it is asked.
         */
        @Provides
        public TermsPresenter providesPresenter(RootActivity activity, Track track) {
            return new TermsPresenter(activity, track);
        }
    }

}
