/*
 * Describes the privacy screen as a flow Path shown with the screen_privacy layout, and builds the
 * screen's DaggerPrivacyScreenComponent on top of the RootActivityComponent. Views look the
 * component up from their Context through getComponent, and the inner Module makes a
 * PrivacyPresenter from the activity and Track.
 */
package com.lannomex.vtvgo.presenter.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.app.DaggerService;
import com.lannomex.vtvgo.flow.Layout;
import com.lannomex.vtvgo.presenter.PrivacyPresenter;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;

import dagger.Provides;

import flow.path.Path;

@Layout(R.layout.screen_privacy)
public class PrivacyScreen extends Path implements
        ScreenComponentFactory<RootActivityComponent> {

    @Override
    public Object createComponent(RootActivityComponent parentComponent) {
        // Module is an inner class, so new Module() here is tied to this screen instance. The
        // parent component supplies RootActivity and Track.
        return DaggerPrivacyScreenComponent.builder()
                .rootActivityComponent(parentComponent)
                .module(new Module())
                .build();
    }

    public static PrivacyScreenComponent getComponent(Context context) {
        // The cast fails with ClassCastException if the context's service under this name holds a
        // different screen's component.
        return (PrivacyScreenComponent) context.getSystemService(DaggerService.SERVICE_NAME);
    }

    @dagger.Module
    public class Module {
        @Provides
        public PrivacyPresenter providesPresenter(RootActivity activity, Track track) {
            return new PrivacyPresenter(activity, track);
        }
    }

}
