/*
 * View-level component for views attached directly to an activity. It records the singleton,
 * activity-retained and activity components above it and adds no bindings of its own.
 */
package com.elnodor;

import android.view.View;

final class DaggerElnoDorApp_HiltComponents_SingletonC$ViewCImpl extends ElnoDorApp_HiltComponents$ViewC {
  private final DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * The immediate parent: views built from an activity's viewComponentBuilder sit directly under
   * that activity's component.
   */
  private final DaggerElnoDorApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  private final DaggerElnoDorApp_HiltComponents_SingletonC$ViewCImpl viewCImpl = this;

  // Used by the component builders; the int argument is not used.
  public DaggerElnoDorApp_HiltComponents_SingletonC$ViewCImpl(
      DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerElnoDorApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl, View viewParam,
      int ignored) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, viewParam);
  }

  /**
   * Only the ancestor references are stored; they keep the parent chain reachable for as long as
   * this view component is referenced.
   */
  private DaggerElnoDorApp_HiltComponents_SingletonC$ViewCImpl(
      DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerElnoDorApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerElnoDorApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl, View viewParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;


  }
}
