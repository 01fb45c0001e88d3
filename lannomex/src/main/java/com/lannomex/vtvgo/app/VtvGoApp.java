package com.lannomex.vtvgo.app;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;
import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.analytics.TrackNotificationOpenedHandler;
import com.onesignal.OneSignal;

import dagger.Provides;

import mortar.MortarScope;

import timber.log.Timber;

/**
 * The application. It builds the app component, holds the root Mortar scope that serves it under
 * DaggerService's name, and starts logging, push and tracking.
 */
public class VtvGoApp extends Application {

    /**
     * An inner class, so provideApp can return the enclosing application; it can only be built
     * from a VtvGoApp instance.
     */
    @dagger.Module
    public class VtvGoAppModule {
        @Provides
        VtvGoApp provideApp() {
            return VtvGoApp.this;
        }
    }

    private VtvGoAppComponent component;
    private MortarScope rootScope;

    @Override
    public void onCreate() {
        super.onCreate();

        Timber.plant(new Timber.DebugTree());

        component = DaggerVtvGoAppComponent.builder()
                .vtvGoAppModule(new VtvGoAppModule())
                .build();
        // The component must exist before the root scope, which serves it, and before push, whose
        // handler uses its tracker.
        component.inject(this);

        // Activities build their scopes as children of this one.
        rootScope = MortarScope.buildRootScope()
                .withService(DaggerService.SERVICE_NAME, component)
                .build("Root");

        AppsFlyerLib.getInstance().startTracking(this, getString(R.string.appsflyer_key));

        // The open handler is given the component's tracker.
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new TrackNotificationOpenedHandler(component.track()))
                .init();
    }

    @Override
    public Object getSystemService(String name) {
        // Before onCreate there is no scope yet, and only the platform answers.
        if (rootScope != null && rootScope.hasService(name)) {
            return rootScope.getService(name);
        }
        return super.getSystemService(name);
    }
}
