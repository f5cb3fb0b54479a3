/*
 * Provides the fully qualified ReaderModeViewModel class name as a String key.
 */
package com.elnodor.presentation.reader;

import dagger.Provides;

@dagger.Module
public final class ReaderModeViewModel_HiltModules$KeyModule {
  @Provides
  public static String provide() {
    return "com.elnodor.presentation.reader.ReaderModeViewModel";
  }
}
