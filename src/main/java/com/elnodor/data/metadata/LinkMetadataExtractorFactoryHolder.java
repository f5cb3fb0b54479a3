/*
 * Holds the single process-wide LinkMetadataExtractor_Factory, which callers share instead of
 * building one.
 */
package com.elnodor.data.metadata;

/**
 * The one shared LinkMetadataExtractor_Factory (Dagger's InstanceHolder): the factory has no state, and the JVM
 * builds INSTANCE once, when create() first reaches this class.
 */
public final class LinkMetadataExtractorFactoryHolder {
  public static final LinkMetadataExtractor_Factory INSTANCE = new LinkMetadataExtractor_Factory();

  /**
   * Private, so no holder object can be made.
   */
  private LinkMetadataExtractorFactoryHolder() {
  }
}
