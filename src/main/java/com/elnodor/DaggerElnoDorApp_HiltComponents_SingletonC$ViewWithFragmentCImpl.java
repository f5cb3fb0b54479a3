/*
 * Component for views created inside a fragment, the deepest level in this set. It stores all four
 * ancestor components, from the singleton down to the fragment, and declares no bindings of its
 * own.
 */
package com.elnodor;

import android.view.View;

final class DaggerElnoDorApp_HiltComponents_SingletonC$ViewWithFragmentCImpl extends ElnoDorApp_HiltComponents$ViewWithFragmentC {
  private final DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerElnoDorApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  /**
   * This fragment parent is what sets this component apart from ViewCImpl, whose chain stops at
   * the activity.
   */
  private final DaggerElnoDorApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl;

  private final DaggerElnoDorApp_HiltComponents_SingletonC$ViewWithFragmentCImpl viewWithFragmentCImpl = this;

  // Used by the component builders; the int argument is not used.
  public DaggerElnoDorApp_HiltComponents_SingletonC$ViewWithFragmentCImpl(
      DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerElnoDorApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerElnoDorApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl, View viewParam,
      int ignored) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, viewParam);
  }

  /**
   * Stores the four references from the top level down. No provider or object is created, so
   * building one for each view adds only these fields.
   */
  private DaggerElnoDorApp_HiltComponents_SingletonC$ViewWithFragmentCImpl(
      DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerElnoDorApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerElnoDorApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl, View viewParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
    this.fragmentCImpl = fragmentCImpl;


  }
}
