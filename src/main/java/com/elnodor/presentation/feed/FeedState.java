/*
 * Base type for FeedStateEmpty, FeedStateError, FeedStateIdle and FeedStateLoading singletons.
 */
package com.elnodor.presentation.feed;

public abstract class FeedState {
}
