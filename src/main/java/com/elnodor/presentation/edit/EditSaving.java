/*
 * Stateless EditLinkState case, reached only through INSTANCE.
 */
package com.elnodor.presentation.edit;

public final class EditSaving extends EditLinkState {
  public static final EditSaving INSTANCE = new EditSaving();
}
