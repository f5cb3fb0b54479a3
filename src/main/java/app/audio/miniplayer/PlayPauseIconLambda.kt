/*
 * Draws the play/pause control from a PlayerState, in the on-primary colour: a spinner while
 * buffering, otherwise a pause or play icon.
 */
package app.audio.miniplayer

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PlayPauseIconLambda(state: com.elnodor.domain.model.PlayerState) {
    // Buffering is checked before isPlaying, so a state that is both buffering and playing shows
    // the spinner.
    if (state.isBuffering) {
        CircularProgressIndicator(
            modifier = Modifier.size(32.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            strokeWidth = 3.dp
        )
    } else {
        // The icon and its label switch together on isPlaying: true gives Pause with "Pause",
        // false gives PlayArrow with "Lecture".
        Icon(
            imageVector = if (state.isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow,
            contentDescription = if (state.isPlaying) "Pause" else "Lecture",
            modifier = Modifier.size(36.dp),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }
}
