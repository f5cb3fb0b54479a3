/*
 * Collects the parent singleton, activity-retained and activity components plus one fragment or
 * view, then builds a fragment-level or view-level component from them. Both fragment() and view()
 * write the same target field and return this builder for chaining, so whichever setter ran last
 * decides which build method can succeed.
 */
package com.elnodor;

import android.view.View;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

import java.util.Objects;

/**
 * A builder for fragment and view components.
 */
public final class FragmentViewComponentBuilder implements ElnoDorFragmentComponentBuilder, ViewBuilderBinding {
    public final DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent;

    public final DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent;

    public final DaggerElnoDorApp_HiltComponents_SingletonC$ActivityCImpl activityComponent;

    /**
     * Holds the last Fragment or View passed in and stays null until a setter runs; calling view()
     * after fragment() replaces the fragment.
     */
    public Object target;

    public FragmentViewComponentBuilder(DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent,
        DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent,
        DaggerElnoDorApp_HiltComponents_SingletonC$ActivityCImpl activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public ElnoDorFragmentComponentBuilder fragment(Fragment fragment) {
      // requireNonNull throws NullPointerException at once, so a null fragment never reaches the
      // build step.
      this.target = Objects.requireNonNull(fragment);
      return this;
    }

    @Override
    public dagger.hilt.android.components.FragmentComponent buildFragmentComponent() {
      // If target is still null, the cast passes and checkBuilderRequirement throws
      // IllegalStateException; if target holds a View, the cast itself throws ClassCastException.
      dagger.internal.Preconditions.checkBuilderRequirement((Fragment) target, Fragment.class);
      return new DaggerElnoDorApp_HiltComponents_SingletonC$FragmentCImpl(singletonComponent, activityRetainedComponent, activityComponent, (Fragment)target, 0);
    }

    @Override
    public ViewComponentBuilder view(View view) {
      this.target = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public ElnoDorApp_HiltComponents$ViewC build() {
      // Same checks as the fragment path, reversed: a Fragment left in target fails the View cast,
      // and a null target fails the requirement check.
      dagger.internal.Preconditions.checkBuilderRequirement((View) target, View.class);
      return new DaggerElnoDorApp_HiltComponents_SingletonC$ViewCImpl(singletonComponent, activityRetainedComponent, activityComponent, (View)target, 0);
    }
  }
