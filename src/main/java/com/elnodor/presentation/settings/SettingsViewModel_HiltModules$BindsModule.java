/*
 * Dagger module that binds SettingsViewModel to the ViewModel type; its abstract binds method is
 * never called directly.
 */
package com.elnodor.presentation.settings;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;

@Module
public abstract class SettingsViewModel_HiltModules$BindsModule {
  @Binds
  public abstract ViewModel binds(SettingsViewModel vm);
}
