/*
 * Draws the pin toggle icon for one link at 18 dp, with a label and tint that follow the link's
 * isPinned flag.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.domain.model.ShaarliLink

class PinIconComposable(
    val link: ShaarliLink
) {

    @Composable
    operator fun invoke() {
        // The glyph is the same PushPin in both states, so only the tint and the label show
        // whether the link is pinned.
        val icon = Icons.Default.PushPin
        val contentDesc = if (link.isPinned) "Désépingler" else "Épingler"
        val tint = if (link.isPinned) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline

        Icon(
            imageVector = icon,
            contentDescription = contentDesc,
            modifier = Modifier.size(18.dp),
            tint = tint
        )
    }
}
