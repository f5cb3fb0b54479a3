/*
 * Supplies ConflictResolver instances that take no dependencies. get() and newInstance both call
 * the no-argument constructor, so each call returns a new resolver.
 */
package com.elnodor.data.sync;

import com.elnodor.data.sync.ConflictResolver;
import com.elnodor.data.sync.ConflictResolverFactoryHolder;

import javax.inject.Provider;

public final class ConflictResolver_Factory implements Provider<ConflictResolver> {
  @Override
  public ConflictResolver get() {
    return newInstance();
  }

  /**
   * Returns the factory held in ConflictResolverFactoryHolder.INSTANCE instead of allocating one.
   */
  public static ConflictResolver_Factory create() {
    return ConflictResolverFactoryHolder.INSTANCE;
  }

  public static ConflictResolver newInstance() {
    return new ConflictResolver();
  }
}
