package com.elnodor.presentation.edit;

/**
 * Base type for EditLinkStateIdle, EditLinkStateLoading, EditSaving and SavingState singletons.
 */
public abstract class EditLinkState {
}
