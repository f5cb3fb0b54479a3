/*
 * Exposes the CollectionsViewModel key string as a provider. get and provide both read the string
 * from the key module and pass it through Dagger's not-null check before returning it.
 */
package com.elnodor.presentation.collections;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CollectionsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static CollectionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String s = CollectionsViewModel_HiltModules$KeyModule.provide();
    Preconditions.checkNotNullFromProvides(s);
    return s;
  }

  /**
   * Holds one factory instance, built when this holder is first loaded, so create returns the same
   * object each time.
   */
  public static final class InstanceHolder {
    private static final CollectionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollectionsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static CollectionsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
