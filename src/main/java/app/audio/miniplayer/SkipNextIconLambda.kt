/*
 * Draws the skip-next icon at 32 dp in the on-background colour, dimmed to 30% alpha when the
 * state reports no next item.
 */
package app.audio.miniplayer

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SkipNextIconLambda(state: com.elnodor.domain.model.PlayerState) {
    // Only the tint shows whether a next item exists; this icon handles no clicks itself.
    Icon(
        imageVector = Icons.Default.SkipNext,
        contentDescription = "Suivant",
        modifier = Modifier.size(32.dp),
        tint = if (state.hasNext) MaterialTheme.colorScheme.onBackground
        else MaterialTheme.colorScheme.onBackground.copy(alpha = 0.3f)
    )
}
