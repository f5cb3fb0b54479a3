package com.elnodor.data.mapper;

/**
 * The one shared TodoMarkdownMapper_Factory (Dagger's InstanceHolder): the factory has no state, and the JVM
 * builds INSTANCE once, when create() first reaches this class.
 */
public final class TodoMarkdownMapperFactoryHolder {
  public static final TodoMarkdownMapper_Factory INSTANCE = new TodoMarkdownMapper_Factory();

  /**
   * Private, so the holder is never instantiated.
   */
  private TodoMarkdownMapperFactoryHolder() {
  }
}
