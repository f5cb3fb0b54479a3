/*
 * Supplies FeedViewModel's fully qualified class name as a Dagger string.
 */
package com.elnodor.presentation.feed;

import dagger.Provides;

@dagger.Module
public final class FeedViewModel_HiltModules$KeyModule {
  @Provides
  public static String provide() {
    return "com.elnodor.presentation.feed.FeedViewModel";
  }
}
