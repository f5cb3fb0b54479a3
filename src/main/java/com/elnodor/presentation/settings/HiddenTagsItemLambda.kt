/*
 * Draws a section header inside a lazy list item: a row pairing a leading glyph with a medium
 * title, followed by a smaller hint line in a muted color. The object holds no state, so one
 * shared instance is passed as the item content and renders the same output every time.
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

// SettingsScreen list item: header of the hidden custom tags section.
object HiddenTagsItemLambda : @Composable (LazyItemScope) -> Unit, ComposableClassBridge.Of1 {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The 20.dp top gap is larger than the 16.dp used by the system tags header, which sets
        // this section further apart from the content above it.
        Spacer(modifier = Modifier.height(20.dp))
        // Centering vertically keeps the glyph and the title on one centerline even when their
        // glyph heights differ.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
        ) {
            Text(text = "\uD83D\uDC41\uFE0F", style = MaterialTheme.typography.titleMedium)
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "Tags personnalisés cachés",
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface
            )
        }
        // The small 4.dp gap keeps the hint visually attached to its title.
        Spacer(modifier = Modifier.height(4.dp))
        // bodySmall with onSurfaceVariant marks this hint as secondary to the onSurface title, and
        // its text shows the pattern syntax the user can enter.
        Text(
            text = "Ajoutez vos propres tags à masquer (wildcard: note-*)",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
