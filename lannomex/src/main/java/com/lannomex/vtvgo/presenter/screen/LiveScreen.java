/*
 * Navigation screen with no state of its own. createComponent builds its Dagger component on top
 * of the activity's component with a new Module, and getComponent lets the view retrieve that
 * component from a context.
 */
package com.lannomex.vtvgo.presenter.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.app.DaggerService;
import com.lannomex.vtvgo.flow.Layout;
import com.lannomex.vtvgo.presenter.LivePresenter;
import com.lannomex.vtvgo.presenter.NavigationPresenter;
import com.lannomex.vtvgo.rest.Kaltura;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;

import dagger.Provides;

import flow.path.Path;

@Layout(R.layout.screen_live)
public class LiveScreen extends Path implements ScreenComponentFactory<RootActivityComponent> {
    @Override
    public Object createComponent(RootActivityComponent dependency) {
        return DaggerLiveScreenComponent.builder()
                .rootActivityComponent(dependency)
                .module(new Module())
                .build();
    }

    /**
     * The cast throws ClassCastException if the context's DaggerService entry holds any object
     * other than a LiveScreenComponent.
     */
    public static LiveScreenComponent getComponent(Context context) {
        return (LiveScreenComponent)
                context.getSystemService(DaggerService.SERVICE_NAME);
    }

    @dagger.Module
    public class Module {
        /**
         * No scoping is declared, so every call builds a new LivePresenter from the four injected
         * arguments.
         */
        @Provides public LivePresenter providesPresenter(RootActivity activity, Kaltura restClient, NavigationPresenter footerPresenter, Track track) {
            return new LivePresenter(activity, restClient, footerPresenter, track);
        }
    }
}
