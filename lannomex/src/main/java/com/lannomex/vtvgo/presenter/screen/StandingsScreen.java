/*
 * Describes the standings screen as a flow Path with the screen_standings layout. It builds a
 * DaggerStandingsScreenComponent from the RootActivityComponent and an inner Module, which makes
 * StandingsPresenter from the activity and Track. StandingsView gets the component back from its
 * Context through getComponent.
 */
package com.lannomex.vtvgo.presenter.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.app.DaggerService;
import com.lannomex.vtvgo.flow.Layout;
import com.lannomex.vtvgo.presenter.StandingsPresenter;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;

import dagger.Provides;

import flow.path.Path;

@Layout(R.layout.screen_standings)
public class StandingsScreen extends Path implements
        ScreenComponentFactory<RootActivityComponent> {

    @Override
    public Object createComponent(RootActivityComponent parentComponent) {
        // new Module() is bound to this screen, and the parent component provides RootActivity and
        // Track.
        return DaggerStandingsScreenComponent.builder()
                .rootActivityComponent(parentComponent)
                .module(new Module())
                .build();
    }

    public static StandingsScreenComponent getComponent(Context context) {
        // The cast throws ClassCastException if the context's component is not a
        // StandingsScreenComponent.
        return (StandingsScreenComponent) context.getSystemService(DaggerService.SERVICE_NAME);
    }

    @dagger.Module
    public class Module {
        /**
         * A new presenter is created on each call.
         */
        @Provides
        public StandingsPresenter providesPresenter(RootActivity activity, Track track) {
            return new StandingsPresenter(activity, track);
        }
    }

}
