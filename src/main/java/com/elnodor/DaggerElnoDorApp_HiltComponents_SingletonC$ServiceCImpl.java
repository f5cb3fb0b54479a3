/*
 * Service-level component that keeps only a reference to the singleton component. It sits directly
 * under the singleton, with no activity-retained or activity parent, and declares nothing else.
 */
package com.elnodor;

import android.app.Service;

final class DaggerElnoDorApp_HiltComponents_SingletonC$ServiceCImpl extends ElnoDorApp_HiltComponents$ServiceC {
  private final DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerElnoDorApp_HiltComponents_SingletonC$ServiceCImpl serviceCImpl = this;

  // Used by the component builders; the int argument is not used.
  public DaggerElnoDorApp_HiltComponents_SingletonC$ServiceCImpl(
      DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      Service serviceParam, int ignored) {
    this(singletonCImpl, serviceParam);
  }

  private DaggerElnoDorApp_HiltComponents_SingletonC$ServiceCImpl(
      DaggerElnoDorApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,

      Service serviceParam) {
    this.singletonCImpl = singletonCImpl;


  }
}
