package com.elnodor.presentation.edit;

/**
 * Extends EditLinkAction, so it is an action case, not an EditLinkState.
 */
public final class EditLinkUiStateReady extends EditLinkAction {
  public static final EditLinkUiStateReady INSTANCE = new EditLinkUiStateReady();
}
