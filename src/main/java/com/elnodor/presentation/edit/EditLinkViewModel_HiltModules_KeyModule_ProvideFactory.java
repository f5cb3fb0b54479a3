/*
 * Provides the edit view model's key string from the key module for Dagger. One shared factory
 * lives in InstanceHolder, which the JVM initializes on the first create call, and provide never
 * passes on a null key.
 */
package com.elnodor.presentation.edit;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditLinkViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditLinkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(EditLinkViewModel_HiltModules$KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final EditLinkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditLinkViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static EditLinkViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
