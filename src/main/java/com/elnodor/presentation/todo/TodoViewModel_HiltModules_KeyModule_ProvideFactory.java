package com.elnodor.presentation.todo;

import javax.inject.Provider;

/**
 * create() always returns the one shared factory, and get() returns the same constant key on every
 * call.
 */
public final class TodoViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static TodoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = TodoViewModel_HiltModules$KeyModule.provide();
    // Checks the provided key is not null
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * INSTANCE is built when InstanceHolder is first used, and the JVM runs that initialization
   * once, even with concurrent callers.
   */
  public static final class InstanceHolder {
    private static final TodoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TodoViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static TodoViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
