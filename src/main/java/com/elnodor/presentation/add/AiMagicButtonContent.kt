/*
 * Draws the inside of an AI action button: a small progress spinner while loading, otherwise a
 * sparkle icon whose tint depends on urlExistsLocally.
 */
package com.elnodor.presentation.add

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AiMagicButtonContent(iaLoading: Boolean, urlExistsLocally: Boolean) {
    // Fills the space the caller gives and centers the child, so the 20 dp spinner and the 22 dp
    // icon sit in the same spot.
    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Loading takes precedence: while iaLoading is true the icon is not drawn at all, and
        // urlExistsLocally has no effect.
        if (iaLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                strokeWidth = 2.dp,
                color = MaterialTheme.colorScheme.tertiary
            )
        } else {
            // The tint is tertiary when urlExistsLocally is true and outline otherwise.
            Icon(
                Icons.Outlined.AutoAwesome,
                contentDescription = "Magie IA",
                modifier = Modifier.size(22.dp),
                tint = if (urlExistsLocally) MaterialTheme.colorScheme.tertiary else MaterialTheme.colorScheme.outline
            )
        }
    }
}
