/*
 * Stateless FeedState case, compared by identity with INSTANCE.
 */
package com.elnodor.presentation.feed;

public final class FeedStateIdle extends FeedState {
  public static final FeedStateIdle INSTANCE = new FeedStateIdle();
}
