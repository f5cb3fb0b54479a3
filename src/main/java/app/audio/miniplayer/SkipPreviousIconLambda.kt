/*
 * Draws the skip-previous icon at 32 dp in the on-background colour, dimmed to 30% alpha when the
 * state reports no previous item.
 */
package app.audio.miniplayer

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SkipPreviousIconLambda(state: com.elnodor.domain.model.PlayerState) {
    // Only the tint shows whether a previous item exists; this icon handles no clicks itself.
    Icon(
        imageVector = Icons.Default.SkipPrevious,
        contentDescription = "Précédent",
        modifier = Modifier.size(32.dp),
        tint = if (state.hasPrevious) MaterialTheme.colorScheme.onBackground
        else MaterialTheme.colorScheme.onBackground.copy(alpha = 0.3f)
    )
}
