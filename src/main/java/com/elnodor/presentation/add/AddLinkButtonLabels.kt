/*
 * Draws a text label inside a button's row scope: variant 0 shows "Mettre à jour" in the primary
 * color and any other value shows "Annuler" in the outline color. The companion keeps one shared
 * instance for each label.
 */
package com.elnodor.presentation.add

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class AddLinkButtonLabels(
    private val variant: Int
) {
    @Composable
    operator fun RowScope.invoke() {
        when (variant) {
            0 -> Text(
                text = "Mettre à jour",
                color = MaterialTheme.colorScheme.primary
            )
            else -> Text(
                text = "Annuler",
                color = MaterialTheme.colorScheme.outline
            )
        }
    }

    companion object {
        val updateButtonLabel = AddLinkButtonLabels(0)
        val cancelButtonLabel = AddLinkButtonLabels(1)
    }
}
