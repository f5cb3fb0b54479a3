/*
 * Supplies the DeadLinksViewModel key string through one shared factory object; get and provide
 * both delegate to the key module.
 */
package com.elnodor.presentation.deadlinks;

import javax.inject.Provider;

public final class DeadLinksViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static DeadLinksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = DeadLinksViewModel_HiltModules$KeyModule.provide();
    // Throws NullPointerException if the module returned null, rather than passing null on.
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * Holder class, so INSTANCE is created when instance is first called, under the JVM's
   * class-initialization guarantees.
   */
  public static final class InstanceHolder {
    private static final DeadLinksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeadLinksViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static DeadLinksViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
