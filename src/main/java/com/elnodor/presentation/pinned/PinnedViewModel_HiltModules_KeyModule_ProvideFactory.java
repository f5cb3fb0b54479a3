/*
 * Exposes the PinnedViewModel key string as a Provider: get and the static provide both read
 * KeyModule.provide, and create returns the factory instance held in InstanceHolder.
 */
package com.elnodor.presentation.pinned;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PinnedViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PinnedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = PinnedViewModel_HiltModules$KeyModule.provide();
    // Fails with an exception if the module method yielded null.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first initialized by a create call.
     */
    private static final PinnedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PinnedViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static PinnedViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
