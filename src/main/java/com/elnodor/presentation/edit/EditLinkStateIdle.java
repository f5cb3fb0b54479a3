package com.elnodor.presentation.edit;

/**
 * Stateless EditLinkState case, held in one shared INSTANCE.
 */
public final class EditLinkStateIdle extends EditLinkState {
  public static final EditLinkStateIdle INSTANCE = new EditLinkStateIdle();
}
