/*
 * Provider whose get() returns the retained lifecycle, obtained on every call from the static
 * factory method of the library lifecycle module.
 */
package com.elnodor;

import javax.inject.Provider;

public final class LifecycleRetainedProvider implements Provider {
    @Override
    public final Object get() {
        return dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
