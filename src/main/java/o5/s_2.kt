// The merged static helpers that TaggedDispatcher and MainContentComposable call through one
// class: kotlin's createFailure (p), SimpleSQLiteQuery.bind (h), RoomSQLiteQuery.acquire (g, with
// its arguments swapped) and the app's expanded audio player (a).
package o5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import app.audio.miniplayer.CollapseIconLambda
import app.audio.miniplayer.HandleBarLambda
import app.audio.miniplayer.PlayPauseIconLambda
import app.audio.miniplayer.SkipNextIconLambda
import app.audio.miniplayer.SkipPreviousIconLambda
import com.elnodor.domain.model.PlayerState
import y4.r_2

/**
 * Holds no state. Each function only forwards to the call it wraps, except a, which lays out the
 * expanded player.
 */
object s_2 {
    /** The failed outcome for exception, stored as a failed kotlin.Result. */
    fun p(exception: Throwable): Any = Result.failure<Any?>(exception)

    /** Binds the arguments in order, starting at index 1; null binds SQL NULL. */
    fun h(statement: SupportSQLiteProgram, bindArgs: Array<Any?>?) {
        // SimpleSQLiteQuery's binder picks the bind method from each argument's type, and a null
        // array binds nothing. For example, arrayOf("x", 3, true) binds the string x at 1, the
        // long 3 at 2 and the long 1 at 3.
        SimpleSQLiteQuery.bind(statement, bindArgs)
    }

    /** A query for sql with argCount argument slots. */
    fun g(argCount: Int, sql: String): r_2 = r_2(sql, argCount)

    /**
     * The expanded player, a bottom sheet: title and artist, the position slider (a fraction of
     * the duration), previous / play-pause / next, and a link to the media's content.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun a(
        state: PlayerState,
        onDismiss: () -> Unit,
        onPlayPause: () -> Unit,
        onSeekTo: (Float) -> Unit,
        onSkipNext: () -> Unit,
        onSkipPrev: () -> Unit,
        onPlayContent: () -> Unit,
    ) {
        // The sheet's own dismissal, by swiping down or tapping outside, and the collapse button
        // both call onDismiss, so closing always goes through one callback.
        ModalBottomSheet(onDismissRequest = onDismiss, dragHandle = { HandleBarLambda() }) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // align(Start) overrides the column's centering for this one button.
                IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.Start)) { CollapseIconLambda() }
                // With no current media, the title is empty text and the artist line is left out.
                Text(state.currentMedia?.title.orEmpty(), style = MaterialTheme.typography.titleLarge)
                state.currentMedia?.artist?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                // The slider uses the default 0..1 range, so onSeekTo gets a fraction, not a time;
                // dragging to the middle of a 180-second track sends 0.5. The slider is disabled
                // while duration is 0 or less.
                Slider(value = state.progressFraction, onValueChange = onSeekTo, enabled = state.duration > 0)
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    IconButton(onClick = onSkipPrev) { SkipPreviousIconLambda(state) }
                    // Play-pause is filled with the primary color in a circle; previous and next
                    // are plain icon buttons.
                    FilledIconButton(
                        onClick = onPlayPause,
                        shape = CircleShape,
                        colors = IconButtonDefaults.filledIconButtonColors(containerColor = MaterialTheme.colorScheme.primary),
                    ) { PlayPauseIconLambda(state) }
                    IconButton(onClick = onSkipNext) { SkipNextIconLambda(state) }
                }
                // Only onPlayContent is called, so the sheet stays open unless the caller
                // dismisses it.
                TextButton(onClick = onPlayContent) { Text("Ouvrir la page") }
            }
        }
    }
}
