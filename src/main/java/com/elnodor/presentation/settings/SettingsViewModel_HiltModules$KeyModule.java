/*
 * Dagger module that supplies the fully qualified SettingsViewModel class name as a string key;
 * the literal does not update itself if the class moves.
 */
package com.elnodor.presentation.settings;

import dagger.Module;
import dagger.Provides;

@Module
public final class SettingsViewModel_HiltModules$KeyModule {
  @Provides
  public static String provide() {
    return "com.elnodor.presentation.settings.SettingsViewModel";
  }
}
