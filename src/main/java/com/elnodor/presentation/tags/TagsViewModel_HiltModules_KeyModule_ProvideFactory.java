/*
 * Provides the TagsViewModel key string to Dagger. Both get and the static provide read it from
 * the key module and pass it through checkNotNullFromProvides before returning it. create returns
 * one shared factory, which the nested InstanceHolder builds when that holder class is first used.
 */
package com.elnodor.presentation.tags;

import javax.inject.Provider;

public final class TagsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static TagsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = TagsViewModel_HiltModules$KeyModule.provide();
    // Checks the provided key is not null
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final TagsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TagsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static TagsViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
