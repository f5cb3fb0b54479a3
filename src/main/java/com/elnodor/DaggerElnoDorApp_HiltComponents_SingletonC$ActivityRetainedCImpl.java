/*
 * Component that outlives individual activity instances: it keeps the singleton component and a
 * single ActivityRetainedLifecycle. Each activity component it builds gets both this component and
 * the singleton component as parents.
 */
package com.elnodor;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

final class DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl extends ElnoDorApp_HiltComponents$ActivityRetainedC {
  private final DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl = this;

  private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

  // Used by the component builders; the int argument is not used.
  public DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl(
      DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, int ignored) {
    this(singletonCImpl);
  }

  private DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl(
      DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;

    initialize();

  }

  private void initialize() {
    // DoubleCheck keeps the first lifecycle created, so every getActivityRetainedLifecycle call on
    // this component returns that same object.
    this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new LifecycleRetainedProvider());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // A new builder on each call; all activity components made from it share this retained
    // component.
    return new ActivityComponentBuilderImpl(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return provideActivityRetainedLifecycleProvider.get();
  }
}
