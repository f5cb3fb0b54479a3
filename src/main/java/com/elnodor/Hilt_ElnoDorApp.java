/*
 * Base Application that creates the root Dagger component lazily and injects the app once. When
 * the component is first requested, the component manager calls the supplier, which wraps this
 * Application in an ApplicationContextModule and builds a SingletonCImpl. onCreate runs injection
 * before the subclass's own onCreate body.
 */
package com.elnodor;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ElnoDorApp extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            ApplicationContextModule module = new ApplicationContextModule(Hilt_ElnoDorApp.this);
            return new DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl(module, 0);
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void hiltInternalInject() {
        // Because of the injected flag, calling this again after the first injection has no
        // effect, so fields are never injected twice.
        if (!injected) {
            injected = true;
            ((ElnoDorAppInjector) generatedComponent()).injectElnoDorApp((ElnoDorApp) this);
        }
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so the injected fields are already set when the
        // rest of startup runs.
        hiltInternalInject();
        super.onCreate();
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }
}
