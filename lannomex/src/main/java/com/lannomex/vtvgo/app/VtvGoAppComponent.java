/*
 * Dagger component over VtvGoAppModule that exposes AppDependencies and accepts the app for
 * injection.
 */
package com.lannomex.vtvgo.app;

import dagger.Component;

@Component(modules = {VtvGoApp.VtvGoAppModule.class })
public interface VtvGoAppComponent extends AppDependencies {
    void inject(VtvGoApp app);
}
