/*
 * Holds one shared button-content lambda, created once with the object rather than on every
 * composition.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** Shared button content of the link verification dialog: "Fermer". */
object FeedComposableSingletons {
    val textButtonContent: @Composable RowScope.() -> Unit = { FeedButtonLabelLambdas.CloseLabel(this) }
}
