package com.elnodor.presentation.todo;

import javax.inject.Provider;

/**
 * create() always returns one shared factory instance, and get() returns the same constant key on
 * every call.
 */
public final class TodoDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static TodoDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = TodoDetailViewModel_HiltModules$KeyModule.provide();
    // Checks the provided key is not null
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * INSTANCE is created when InstanceHolder is first touched, and the JVM runs that initialization
   * once, even under concurrent first calls.
   */
  public static final class InstanceHolder {
    private static final TodoDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TodoDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static TodoDetailViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
