package com.elnodor.presentation.edit

/**
 * The link could not be loaded or saved; [message] says why.
 */
class ErrorState(val message: String) : EditLinkState()
