/*
 * Defines the replay screen as a flow Path with the screen_replay layout, and builds a
 * DaggerReplayScreenComponent from the RootActivityComponent and a fresh Module. Views call
 * getComponent with their Context to get that component back and inject themselves. The module
 * makes a ReplayPresenter from the activity, the Kaltura client, the navigation presenter and
 * Track, all taken from the graph.
 */
package com.lannomex.vtvgo.presenter.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.app.DaggerService;
import com.lannomex.vtvgo.flow.Layout;
import com.lannomex.vtvgo.presenter.NavigationPresenter;
import com.lannomex.vtvgo.presenter.ReplayPresenter;
import com.lannomex.vtvgo.rest.Kaltura;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;

import dagger.Provides;

import flow.path.Path;

@Layout(R.layout.screen_replay)
public class ReplayScreen extends Path implements
        ScreenComponentFactory<RootActivityComponent> {

    @Override
    public Object createComponent(RootActivityComponent parentComponent) {
        // The parent component has to provide RootActivity, Kaltura, NavigationPresenter and
        // Track, because the module asks for all four.
        return DaggerReplayScreenComponent.builder()
                .rootActivityComponent(parentComponent)
                .module(new Module())
                .build();
    }

    public static ReplayScreenComponent getComponent(Context context) {
        // The cast assumes the context carries this screen's component; another component type
        // throws ClassCastException.
        return (ReplayScreenComponent) context.getSystemService(DaggerService.SERVICE_NAME);
    }

    @dagger.Module
    public class Module {
        @Provides
        public ReplayPresenter providesPresenter(RootActivity activity, Kaltura kaltura,
                                                 NavigationPresenter footerPresenter, Track track) {
            // A new presenter is made each time the factory asks for one.
            return new ReplayPresenter(activity, kaltura, footerPresenter, track);
        }
    }

}
