/*
 * Provides CollectionsViewModel's fully qualified class name as the string key for its binding.
 */
package com.elnodor.presentation.collections;

import dagger.Provides;

@dagger.Module
public final class CollectionsViewModel_HiltModules$KeyModule {
  @Provides
  public static String provide() {
    return "com.elnodor.presentation.collections.CollectionsViewModel";
  }
}
