/*
 * Common base for AiResultState, EditLinkActionNone and EditLinkUiStateReady singletons.
 */
package com.elnodor.presentation.edit;

public abstract class EditLinkAction {
}
