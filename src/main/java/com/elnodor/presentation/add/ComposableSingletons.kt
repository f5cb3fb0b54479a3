package com.elnodor.presentation.add

import androidx.compose.runtime.Composable

/**
 * Slot contents of the add form's fields.
 */
internal object ComposableSingletons {
    /** Placeholder of the tag input. */
    val tagFieldPlaceholder: @Composable () -> Unit = AddLinkScreenLambdas5to6.LAMBDA_5
}
