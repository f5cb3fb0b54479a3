/*
 * Dagger module that supplies the view model's fully qualified class name as a string key.
 */
package com.elnodor.presentation.dashboard;

import dagger.Provides;

@dagger.Module
public final class DashboardViewModel_HiltModules$KeyModule {
  @Provides
  public static String provide() {
    return "com.elnodor.presentation.dashboard.DashboardViewModel";
  }
}
