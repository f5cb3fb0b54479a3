/*
 * Builds the per-activity Dagger component. activity() records the host Activity, and build()
 * checks that it was set, then creates an ActivityCImpl that shares the singleton and
 * activity-retained components passed to the constructor. The calls must go activity() first, then
 * build(). activity() returns the builder itself, so the two calls can be chained.
 */
package com.elnodor;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityComponentBuilderImpl implements ElnoDorActivityComponentBuilder {
    public Activity hostActivity;
    public final DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent;
    public final DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent;

    public ActivityComponentBuilderImpl(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonC, DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
        singletonComponent = singletonC;
        activityRetainedComponent = activityRetainedCImpl;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
        // Calling getClass() throws NullPointerException when the activity is null, so a null is
        // rejected here rather than later in build().
        activity.getClass();
        hostActivity = activity;
        return this;
    }

    @Override
    public final dagger.hilt.android.components.ActivityComponent build() {
        // Throws IllegalStateException if activity() was never called, because hostActivity is
        // still null at that point.
        dagger.internal.Preconditions.checkBuilderRequirement(hostActivity, Activity.class);
        Activity activity = hostActivity;
        DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent = this.singletonComponent;
        DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent = this.activityRetainedComponent;
        return new DaggerElnoDorApp_HiltComponents_SingletonC$ActivityCImpl(singletonComponent, activityRetainedComponent, activity, 0);
    }
}
