/*
 * Renders a collection's name as bold text in the theme's onBackground color, with the name fixed
 * at construction.
 */
package com.elnodor.presentation.collections

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal class CollectionNameText(
    private val name: String,
) {
    @Composable
    operator fun invoke() {
        Text(
            name,
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Bold,
        )
    }
}
