/*
 * Provides the fully qualified PinnedViewModel class name as a String key.
 */
package com.elnodor.presentation.pinned;

import dagger.Provides;

@dagger.Module
public final class PinnedViewModel_HiltModules$KeyModule {
  @Provides
  public static String provide() {
    return "com.elnodor.presentation.pinned.PinnedViewModel";
  }
}
