package com.lannomex.vtvgo.mortar;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import flow.path.Path;
import flow.path.PathContextFactory;

import mortar.MortarScope;

import timber.log.Timber;

/**
 * Service and context creation plus tear down for screens managed by Mortar.
 */
public class BasicMortarContextFactory implements PathContextFactory {
    /**
     * Decides whether a path gets its own child scope; the factory only wraps and destroys what
     * this returns.
     */
    private final ScreenScoper screenScoper;

    public BasicMortarContextFactory(ScreenScoper screenScoper) {
        this.screenScoper = screenScoper;
    }

    @Override public Context setUpContext(Path path, Context parentContext) {
        // Scope names come from the path's hash, so two paths with equal hashCode share one child
        // scope and its services.
        String scopeName = String.valueOf(path.hashCode());
        MortarScope screenScope = screenScoper.getScreenScope(parentContext, scopeName, path);

        // A null scope means the parent context had no Mortar scope; the parent is handed back
        // unwrapped and teardown then acts on the parent's scope.
        if (screenScope != null) {
            return new TearDownContext(parentContext, screenScope, path.getClass().getSimpleName());
        } else {
            return parentContext;
        }
    }

    @Override public void tearDownContext(Context context) {
        if (context instanceof TearDownContext) {
            Timber.d("Destroying context for path: %s", ((TearDownContext) context).path);
        }
        // Destroys whatever scope the context resolves to, wrapped or not, so passing a plain
        // parent context tears down the parent scope.
        TearDownContext.destroyScope(context);
    }

    /**
     * Context wrapping a screen scope, which can destroy that scope
     * and offers a sneaky hook to obtain the parent scope.
     */
    static class TearDownContext extends ContextWrapper {
        /**
         * Service name that getSystemService answers with the parent scope captured at
         * construction.
         */
        private static final String SERVICE = "SNEAKY_MORTAR_PARENT_HOOK";
        private final MortarScope parentScope;
        public final String path;

        private LayoutInflater inflater;

        static void destroyScope(Context context) {
            MortarScope scope = MortarScope.getScope(context);

            if (scope != null) {
                Timber.d("MortarContextFactory - Destroy scope: %s", scope.getName());
                scope.destroy();
            }
        }

        public TearDownContext(Context base, MortarScope screenScope, String path) {
            // The base of this wrapper is the scope's own context, so MortarScope.getScope on this
            // context resolves to the screen scope.
            super(screenScope.createContext(base));
            // Look up parent scope right now, so we can get to it later, even after
            // it is destroyed. (E.g. when a root activity is destroyed.)
            parentScope = MortarScope.getScope(base);
            this.path = path;
            Timber.d("Constructed context for %s", path);
        }

        @Override public Object getSystemService(String name) {
            Object result;

            if (LAYOUT_INFLATER_SERVICE.equals(name)) {
                // Created once and cloned into this wrapper so inflated views see this context and
                // its screen scope rather than the base context.
                if (inflater == null) inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
                result = inflater;
            } else {
                // Every other name falls through to the scoped base context, so Mortar services
                // still resolve normally.
                result = SERVICE.equals(name) ? parentScope : super.getSystemService(name);
            }

            return result;
        }
    }
}
