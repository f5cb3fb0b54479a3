/*
 * Draws the close icon for the player at a fixed 18 dp in the surface-variant tint, with a French
 * label for screen readers.
 */
package app.audio.miniplayer

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CloseIconLambda() {
    // No modifier parameter is taken, so callers cannot resize this icon.
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "Fermer le lecteur",
        modifier = Modifier.size(18.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
}
