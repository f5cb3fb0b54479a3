/*
 * Draws the mini player from a player state: nothing without current media, otherwise a row with
 * the track text on the left and two buttons on the right. Every action goes straight to a caller
 * callback, and the composable keeps no state of its own.
 */
package audio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.audio.miniplayer.CloseIconLambda
import app.audio.miniplayer.PlayPauseIconLambda
import com.elnodor.domain.model.PlayerState

/**
 * The mini player above the screens while a media is loaded: a tap on its text expands it, the
 * buttons play/pause and close. Nothing is drawn while nothing plays.
 */
@Composable
fun MiniPlayer(
    state: PlayerState,
    onPlayPause: () -> Unit,
    onClose: () -> Unit,
    onExpand: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returns before any layout, so the player takes no space while nothing is loaded.
    val media = state.currentMedia ?: return
    // fillMaxWidth comes before padding, so the surface spans the width minus 8 dp on each side.
    Surface(modifier = modifier.fillMaxWidth().padding(8.dp), tonalElevation = 6.dp, shape = MaterialTheme.shapes.large) {
        Row(modifier = Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text all the width the buttons leave; clickable before padding
            // puts the inset inside the tap area.
            Column(modifier = Modifier.weight(1f).clickable(onClick = onExpand).padding(horizontal = 8.dp)) {
                // A single ellipsised line keeps a long title from pushing the buttons away.
                Text(media.title, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                media.artist?.let { Text(it, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis) }
            }
            FilledIconButton(
                onClick = onPlayPause,
                shape = CircleShape,
                modifier = Modifier.size(48.dp),
                colors = IconButtonDefaults.filledIconButtonColors(containerColor = MaterialTheme.colorScheme.primary),
            ) { PlayPauseIconLambda(state) }
            // Calls onClose only; the bar disappears once a later state has no current media.
            IconButton(onClick = onClose) { CloseIconLambda() }
        }
    }
}
