/*
 * Provider for the SettingsViewModel key string, reached through one shared instance.
 */
package com.elnodor.presentation.settings;

import javax.inject.Provider;

public final class SettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the same instance on every call; the nested holder class is initialized only on the
   * first call.
   */
  public static SettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = SettingsViewModel_HiltModules$KeyModule.provide();
    // Throws if the module returned null, which cannot happen with the literal it returns.
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final SettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
