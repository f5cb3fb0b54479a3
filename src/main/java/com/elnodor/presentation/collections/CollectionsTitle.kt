/*
 * Shows the fixed heading "Collections" in bold with the theme's headlineSmall style; it takes no
 * inputs, so every call draws the same text.
 */
package com.elnodor.presentation.collections

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal class CollectionsTitle {
    @Composable
    operator fun invoke() {
        Text(
            "Collections",
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold,
        )
    }

    private companion object {
        val instance: CollectionsTitle = CollectionsTitle()
    }
}
