/*
 * Abstract base with no members; TagsIdleState is the subtype that extends it.
 */
package com.elnodor.presentation.tags;

public abstract class TagsState {

}
