/*
 * Stateless FeedState case, shared through its single INSTANCE.
 */
package com.elnodor.presentation.feed;

public final class FeedStateEmpty extends FeedState {
  public static final FeedStateEmpty INSTANCE = new FeedStateEmpty();
}
