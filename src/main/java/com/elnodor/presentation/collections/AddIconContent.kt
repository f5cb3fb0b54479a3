/*
 * Draws the plus icon in the theme's primary color; the null content description means
 * accessibility services announce nothing for it.
 */
package com.elnodor.presentation.collections

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal class AddIconContent {
    @Composable
    operator fun invoke() {
        // The icon has no size modifier or fixed size, so it takes whatever size Icon uses when
        // its caller sets none.
        Icon(
            Icons.Default.Add,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
        )
    }

    private companion object {
        val instance: AddIconContent = AddIconContent()
    }
}
