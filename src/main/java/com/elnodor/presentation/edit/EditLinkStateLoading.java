package com.elnodor.presentation.edit;

/**
 * Stateless EditLinkState case; all users share the single INSTANCE.
 */
public final class EditLinkStateLoading extends EditLinkState {
  public static final EditLinkStateLoading INSTANCE = new EditLinkStateLoading();
}
