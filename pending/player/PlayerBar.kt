package player

import androidx.compose.runtime.Composable
import com.elnodor.domain.model.PlayerState
import o5.s_2

/**
 * The expanded audio player (a bottom sheet with the slider, previous / play-pause / next and
 * "Ouvrir la page"); the app's player is o5.s_2.a, this only forwards to it.
 */
@Composable
fun PlayerBar(
    state: PlayerState,
    onDismiss: () -> Unit,
    onPlayPause: () -> Unit,
    onSeekTo: (Float) -> Unit,
    onSkipNext: () -> Unit,
    onSkipPrev: () -> Unit,
    onPlayContent: () -> Unit,
) {
    s_2.a(state, onDismiss, onPlayPause, onSeekTo, onSkipNext, onSkipPrev, onPlayContent)
}
