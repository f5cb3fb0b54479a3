/*
 * Serves the ReaderModeViewModel key string through Provider: get delegates to the static provide,
 * which reads KeyModule.provide, and create hands back the instance kept in InstanceHolder.
 */
package com.elnodor.presentation.reader;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ReaderModeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReaderModeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = ReaderModeViewModel_HiltModules$KeyModule.provide();
    // Throws if the module method returned null, so callers never receive a null key.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Built once, on first initialization of InstanceHolder.
     */
    private static final ReaderModeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReaderModeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ReaderModeViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
