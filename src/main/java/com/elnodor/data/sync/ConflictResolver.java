/*
 * An empty class; its public no-argument constructor is its only member.
 */
package com.elnodor.data.sync;

/**
 * Injectable sync conflict resolver, built by ConflictResolver_Factory. It has no dependencies and
 * no members: nothing but its factory refers to it yet.
 */
public final class ConflictResolver {
  public ConflictResolver() {
  }
}
