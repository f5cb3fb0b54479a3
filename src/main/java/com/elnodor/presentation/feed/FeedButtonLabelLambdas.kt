/*
 * Renders one of several fixed button labels chosen by an integer kind. The companion object holds
 * one shared instance for each kind from 0 to 5, so call sites pass a ready object instead of
 * building a lambda.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class FeedButtonLabelLambdas(
    private val labelKind: Int,
) {
    @Composable
    operator fun invoke(ignored: RowScope) {
        // Kinds 0 and 2 produce the same small primary-coloured text, and kinds 1 and 3 the same
        // default-styled text. Kind 5, and any other unmatched value including negatives, falls
        // through to the outlined Cancel label.
        when (this.labelKind) {
            0 -> Text(
                text = "Voir tout",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelSmall
            )

            1 -> Text(
                text = "Fermer"
            )

            2 -> Text(
                text = "Voir tout",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelSmall
            )

            3 -> Text(
                text = "Fermer"
            )

            4 -> Text(
                text = "Delete",
                color = MaterialTheme.colorScheme.error
            )

            else -> Text(
                text = "Cancel",
                color = MaterialTheme.colorScheme.outline
            )
        }
    }

    companion object {
        val ViewAllLabel = FeedButtonLabelLambdas(0)

        val CloseLabel = FeedButtonLabelLambdas(1)

        val ViewAllSecondaryLabel = FeedButtonLabelLambdas(2)

        val CloseSecondaryLabel = FeedButtonLabelLambdas(3)

        val DeleteLabel = FeedButtonLabelLambdas(4)

        val CancelLabel = FeedButtonLabelLambdas(5)
    }

}
