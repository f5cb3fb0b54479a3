/*
 * Provides the feed view model's key string from the key module for Dagger. A single shared
 * factory sits in InstanceHolder, created by the JVM on the first create call, and provide refuses
 * a null key.
 */
package com.elnodor.presentation.feed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(FeedViewModel_HiltModules$KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final FeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static FeedViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
