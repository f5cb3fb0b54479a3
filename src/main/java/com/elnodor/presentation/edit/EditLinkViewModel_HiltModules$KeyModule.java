/*
 * Supplies EditLinkViewModel's fully qualified class name as a string for Dagger.
 */
package com.elnodor.presentation.edit;

import dagger.Provides;

@dagger.Module
public final class EditLinkViewModel_HiltModules$KeyModule {
  @Provides
  public static String provide() {
    return "com.elnodor.presentation.edit.EditLinkViewModel";
  }
}
