/*
 * Builds the activity-retained component as a child of the singleton component given at
 * construction. Each build() call creates a new ActivityRetainedCImpl. savedStateHandleHolder only
 * returns the builder, so it can be chained before build().
 */
package com.elnodor;

public final class ActivityRetainedBuilderImpl implements AppComponent {
    public final DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent;

    public ActivityRetainedBuilderImpl(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonC) {
        singletonComponent = singletonC;
    }

    public final dagger.hilt.android.components.ActivityRetainedComponent build() {
        return new DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl(singletonComponent, 0);
    }

    @Override
    public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
        // Nothing in the retained component asks for a SavedStateHandle, so the holder is not kept.
        return this;
    }
}
