package com.elnodor;

/**
 * Fills the dependencies of an already created ElnoDorApp instance.
 */
public interface ElnoDorAppInjector {
  void injectElnoDorApp(ElnoDorApp elnoDorApp);
}
