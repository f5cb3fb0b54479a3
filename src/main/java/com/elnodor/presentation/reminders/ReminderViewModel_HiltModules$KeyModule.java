/*
 * Provides the fully qualified ReminderViewModel class name as a String key.
 */
package com.elnodor.presentation.reminders;

import dagger.Provides;

@dagger.Module
public final class ReminderViewModel_HiltModules$KeyModule {
  @Provides
  public static String provide() {
    return "com.elnodor.presentation.reminders.ReminderViewModel";
  }
}
