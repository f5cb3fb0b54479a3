/*
 * Dagger module providing the fully qualified TagsViewModel class name as a String key.
 */
package com.elnodor.presentation.tags;

import dagger.Module;
import dagger.Provides;

@Module
public final class TagsViewModel_HiltModules$KeyModule {
  @Provides
  public static String provide() {
    return "com.elnodor.presentation.tags.TagsViewModel";
  }
}
