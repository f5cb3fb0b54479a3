/*
 * Another stateless EditLinkState case with its own single INSTANCE.
 */
package com.elnodor.presentation.edit;

public final class SavingState extends EditLinkState {
  public static final SavingState INSTANCE = new SavingState();
}
