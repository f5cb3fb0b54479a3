/*
 * Collects the View for a view-with-fragment component and builds that component on top of the
 * singleton, activity-retained, activity and fragment components handed in at construction. view()
 * must be called with a non-null view before build().
 */
package com.elnodor;

import android.view.View;

import java.util.Objects;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewWithFragmentCBuilder implements ViewWithFragmentBuilderBinding {
  public final DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  public final DaggerElnoDorApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  public final DaggerElnoDorApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl;

  /**
   * Stays null until view() sets it; build() checks it, and a later view() call replaces it.
   */
  public View view;

  public ViewWithFragmentCBuilder(
      DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerElnoDorApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerElnoDorApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
    this.fragmentCImpl = fragmentCImpl;
  }

  @Override
  public final ViewWithFragmentComponentBuilder view(View view) {
    // Rejects a null view at once with NullPointerException, returning this so calls can be
    // chained.
    this.view = Objects.requireNonNull(view);
    return this;
  }

  @Override
  public final ElnoDorApp_HiltComponents$ViewWithFragmentC build() {
    // Fails here if view() was never called, before any component is created.
    Preconditions.checkBuilderRequirement(view, View.class);
    // Every build() call creates a new component from the same four parents and the current view.
    return new DaggerElnoDorApp_HiltComponents_SingletonC$ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view, 0);
  }
}
