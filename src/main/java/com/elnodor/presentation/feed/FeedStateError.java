/*
 * Stateless FeedState case; carries no error details, only identity.
 */
package com.elnodor.presentation.feed;

public final class FeedStateError extends FeedState {
  public static final FeedStateError INSTANCE = new FeedStateError();
}
