/*
 * Supplies the DashboardViewModel key string through one shared factory object; get and provide
 * both delegate to the key module.
 */
package com.elnodor.presentation.dashboard;

import javax.inject.Provider;

public final class DashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static DashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = DashboardViewModel_HiltModules$KeyModule.provide();
    // Throws NullPointerException if the module returned null, rather than passing null on.
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * Holder class, so INSTANCE is created when instance is first called, under the JVM's
   * class-initialization guarantees.
   */
  public static final class InstanceHolder {
    private static final DashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DashboardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static DashboardViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
