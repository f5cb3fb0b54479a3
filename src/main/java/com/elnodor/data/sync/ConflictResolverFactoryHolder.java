/*
 * Keeps one ConflictResolver_Factory for the process, shared by all callers.
 */
package com.elnodor.data.sync;

/**
 * The one shared ConflictResolver_Factory (Dagger's InstanceHolder): the factory has no state, and the JVM
 * builds INSTANCE once, when create() first reaches this class.
 */
public final class ConflictResolverFactoryHolder {
  public static final ConflictResolver_Factory INSTANCE = new ConflictResolver_Factory();

  /**
   * Private, so nothing but INSTANCE comes from this class.
   */
  private ConflictResolverFactoryHolder() {
  }
}
