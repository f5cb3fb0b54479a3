/*
 * Fragment-level component that holds its three ancestors and itself. It sets up no view models of
 * its own: the factory request is forwarded to the activity component. Views created inside the
 * fragment get a component built from all four levels.
 */
package com.elnodor;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

final class DaggerElnoDorApp_HiltComponents_SingletonC$FragmentCImpl extends ElnoDorApp_HiltComponents$FragmentC {
  private final DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerElnoDorApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  private final DaggerElnoDorApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = this;

  // Used by the component builders; the int argument is not used.
  public DaggerElnoDorApp_HiltComponents_SingletonC$FragmentCImpl(
      DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerElnoDorApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl, Fragment fragmentParam,
      int ignored) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentParam);
  }

  private DaggerElnoDorApp_HiltComponents_SingletonC$FragmentCImpl(
      DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerElnoDorApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl, Fragment fragmentParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;


  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Forwarding means a fragment's view models are resolved with the activity's key set and a new
    // ViewModelComponentBuilderImpl over the same singleton and retained components.
    return activityCImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    // A new builder on each call, carrying this fragment component as the innermost parent of the
    // view components it makes.
    return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
  }
}
