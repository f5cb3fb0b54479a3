/*
 * A TagsState with no data, exposed as one shared instance for callers to reuse.
 */
package com.elnodor.presentation.tags;

public final class TagsIdleState extends TagsState {

   public static final TagsIdleState instance = new TagsIdleState();
}
