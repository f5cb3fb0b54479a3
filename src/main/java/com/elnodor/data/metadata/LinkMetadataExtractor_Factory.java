/*
 * Supplies LinkMetadataExtractor objects that need no dependencies. get delegates to newInstance,
 * which builds a new extractor on each call, while create returns
 * LinkMetadataExtractorFactoryHolder.INSTANCE rather than a new factory.
 */
package com.elnodor.data.metadata;

import javax.inject.Provider;

import app.linkpreview.LinkMetadataExtractor;
import com.elnodor.data.metadata.LinkMetadataExtractorFactoryHolder;

public final class LinkMetadataExtractor_Factory implements Provider<LinkMetadataExtractor> {
  @Override
  public LinkMetadataExtractor get() {
    return newInstance();
  }

  public static LinkMetadataExtractor_Factory create() {
    return LinkMetadataExtractorFactoryHolder.INSTANCE;
  }

  public static LinkMetadataExtractor newInstance() {
    return new LinkMetadataExtractor();
  }
}
