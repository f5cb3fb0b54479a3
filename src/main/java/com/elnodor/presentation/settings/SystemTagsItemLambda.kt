/*
 * Renders the header of a lazy list section: a row pairing a glyph with a medium-weight title,
 * then a smaller explanatory line in a muted color. It is a stateless singleton passed directly as
 * item content, and it mirrors the layout of the hidden tags header with different spacing and
 * text.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ComposableClassBridge

// SettingsScreen list item: header of the predefined system tags section.
object SystemTagsItemLambda : @Composable (LazyItemScope) -> Unit, ComposableClassBridge.Of1 {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // This 16.dp top gap is smaller than the hidden tags header's 20.dp, which places this
        // section closer to the content above it.
        Spacer(modifier = Modifier.height(16.dp))
        // Vertical centering aligns the glyph and the title on a shared centerline regardless of
        // their individual heights.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
        ) {
            Text(text = "\uD83C\uDFF7\uFE0F", style = MaterialTheme.typography.titleMedium)
            // The 8.dp horizontal gap separates the glyph from the title text.
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "Tags systèmes prédéfinis",
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface
            )
        }
        // The 4.dp gap keeps the description close under its title.
        Spacer(modifier = Modifier.height(4.dp))
        // bodySmall in onSurfaceVariant sets this description apart as secondary to the onSurface
        // title above it.
        Text(
            text = "Activer/désactiver la visibilité des tags système",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
