/*
 * Flow screen for the About page whose layout is screen_about and which creates its own Dagger
 * component as a child of the root activity's component. createComponent builds it from the parent
 * with a new Module, and getComponent reads a component back from a Context under
 * DaggerService.SERVICE_NAME.
 */
package com.lannomex.vtvgo.presenter.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.app.DaggerService;
import com.lannomex.vtvgo.flow.Layout;
import com.lannomex.vtvgo.presenter.AboutPresenter;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;

import dagger.Provides;

import flow.path.Path;

@Layout(R.layout.screen_about)
public class AboutScreen extends Path implements
        ScreenComponentFactory<RootActivityComponent> {

    @Override
    public Object createComponent(RootActivityComponent parentComponent) {
        return DaggerAboutScreenComponent.builder()
                .rootActivityComponent(parentComponent)
                .module(new Module())
                .build();
    }

    public static AboutScreenComponent getComponent(Context context) {
        // The cast expects the context's entry to be an AboutScreenComponent; any other component
        // type throws ClassCastException.
        return (AboutScreenComponent) context.getSystemService(DaggerService.SERVICE_NAME);
    }

    /**
     * The inner class keeps a reference to the enclosing AboutScreen, even though it reads none
     * of its fields.
     */
    @dagger.Module
    public class Module {
        @Provides
        public AboutPresenter providesPresenter(RootActivity activity, Track track) {
            return new AboutPresenter(activity, track);
        }
    }

}
