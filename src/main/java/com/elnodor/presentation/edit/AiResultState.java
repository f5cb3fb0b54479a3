/*
 * Stateless EditLinkAction case, shared through its single INSTANCE.
 */
package com.elnodor.presentation.edit;

public final class AiResultState extends EditLinkAction {
  public static final AiResultState INSTANCE = new AiResultState();
}
