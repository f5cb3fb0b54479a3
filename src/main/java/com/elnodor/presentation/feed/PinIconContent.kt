/*
 * Draws a small pin icon whose tint and spoken label reflect whether a link is pinned.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.elnodor.domain.model.ShaarliLink

class PinIconContent(val link: ShaarliLink) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val pushPin = Icons.Default.PushPin
        // The description names the action opposite to the current state: "Désépingler" (unpin)
        // for a pinned link, "Épingler" (pin) otherwise.
        val s = if (link.isPinned) "Désépingler" else "Épingler"
        val tint = if (link.isPinned) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.outline
        }
        // At 16dp the icon stays compact; primary marks a pinned link and outline an unpinned one.
        Icon(
            imageVector = pushPin,
            contentDescription = s,
            modifier = Modifier.size(16.dp),
            tint = tint
        )
    }
}
