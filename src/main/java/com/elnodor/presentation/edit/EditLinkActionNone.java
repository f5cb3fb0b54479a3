/*
 * Stateless EditLinkAction case; compare it by identity with INSTANCE.
 */
package com.elnodor.presentation.edit;

public final class EditLinkActionNone extends EditLinkAction {
  public static final EditLinkActionNone INSTANCE = new EditLinkActionNone();
}
