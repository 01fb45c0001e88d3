/*
 * Finds or builds the Mortar child scope for a screen under the scope carried by the given
 * context, and returns null when the context has no scope. A child already registered under the
 * name is reused as it is. Otherwise the path builds a screen component from the parent's Dagger
 * service, and the new child exposes that component under the same service name.
 */
package com.lannomex.vtvgo.mortar;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.lannomex.vtvgo.app.DaggerService;

import flow.path.Path;

import mortar.MortarScope;

/**
 * Creates the screen scoped injections.
 */
public class ScreenScoper {

    public MortarScope getScreenScope(Context context, String name, Path path) {
        MortarScope childScope = null;
        MortarScope parentScope = MortarScope.getScope(context);

        if (parentScope != null) {
            MortarScope existingChild = parentScope.findChild(name);

            if (existingChild == null) {
                Object screenInjector = null;
                if (path instanceof ScreenComponentFactory) {
                    ScreenComponentFactory screenComponentFactory = (ScreenComponentFactory) path;
                    Object parentComponent = parentScope.getService(DaggerService.SERVICE_NAME);
                    screenInjector = screenComponentFactory.createComponent(parentComponent);
                } else {
                    // Only reached when a new child is needed, so reusing an existing child never
                    // checks the path type.
                    throw new IllegalStateException("Path must implement ScreenComponentFactory");
                }

                MortarScope.Builder childBuilder = parentScope.buildChild()
                                                              .withService(DaggerService.SERVICE_NAME, screenInjector);

                childScope = childBuilder.build(name);
            } else {
                childScope = existingChild;
            }
        }

        return childScope;
    }
}
