/*
 * Declares ReminderViewModel as the type supplied for this module's ViewModel binding.
 */
package com.elnodor.presentation.reminders;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class ReminderViewModel_HiltModules$BindsModule {
  @Binds
  public abstract ViewModel binds(ReminderViewModel vm);
}
