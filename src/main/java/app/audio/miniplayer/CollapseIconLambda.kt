/*
 * Draws a downward-arrow collapse icon in the surface-variant tint with a French label; no size is
 * set, so the Icon default applies.
 */
package app.audio.miniplayer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun CollapseIconLambda() {
    Icon(
        imageVector = Icons.Default.KeyboardArrowDown,
        contentDescription = "Réduire",
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
}
