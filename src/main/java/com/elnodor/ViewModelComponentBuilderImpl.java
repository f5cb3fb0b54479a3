/*
 * Collects a SavedStateHandle and a ViewModelLifecycle through two chained setters, then build()
 * creates a view-model component tied to the singleton and activity-retained components given at
 * construction. Both setters must run before build(), in either order; each rejects null at once.
 */
package com.elnodor;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Objects;

/**
 * A builder for a ViewModel bound view model component.
 */
public final class ViewModelComponentBuilderImpl implements ViewModelBuilderBinding {
    public final DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent;

    public final DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent;

    /**
     * Null until savedStateHandle() is called; a second call replaces the earlier handle.
     */
    public SavedStateHandle savedStateHandle;

    /**
     * Null until viewModelLifecycle() is called; passed unchanged to the built component.
     */
    public dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(
        DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent,
        DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // Null handles are rejected here with NullPointerException rather than at build time.
      this.savedStateHandle = Objects.requireNonNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ElnoDorApp_HiltComponents$ViewModelC build() {
      // Checked in field order, so a missing handle is reported before a missing lifecycle, each
      // with IllegalStateException.
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
      return new DaggerElnoDorApp_HiltComponents_SingletonC$ViewModelCImpl(singletonComponent, activityRetainedComponent, savedStateHandle, viewModelLifecycle, 0);
    }
  }
