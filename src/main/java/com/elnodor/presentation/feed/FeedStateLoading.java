/*
 * Stateless FeedState case held in one shared INSTANCE.
 */
package com.elnodor.presentation.feed;

public final class FeedStateLoading extends FeedState {
  public static final FeedStateLoading INSTANCE = new FeedStateLoading();
}
