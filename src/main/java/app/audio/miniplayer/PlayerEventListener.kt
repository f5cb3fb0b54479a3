/*
 * Pushes Media3 player events into AudioPlayerController's shared stateFlow: item changes refresh
 * the media and skip flags, playback start launches a stream resolve in its scope, and state
 * changes set buffering and duration.
 */
package app.audio.miniplayer

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PlayerEventListener(private val controller: AudioPlayerController) : Player.Listener {
    override fun onMediaItemTransition(item: MediaItem?, reason: Int) {
        controller.updateMediaItem(item)
        // Runs after updateMediaItem, so the skip flags are merged into the state it just wrote;
        // with no controller, both flags become false.
        controller.stateFlow.update { state ->
            state.copy(
                hasPrevious = controller.mediaController?.hasPreviousMediaItem() == true,
                hasNext = controller.mediaController?.hasNextMediaItem() == true
            )
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        controller.stateFlow.update { it.copy(isPlaying = isPlaying) }
        if (isPlaying) {
            // Cancelling first keeps at most one resolve job; pausing cancels it before it can
            // replace the item.
            controller.resolveJob?.cancel()
            controller.resolveJob = controller.scope.launch {
                controller.resolveCurrentIfNeeded()
            }
        } else {
            controller.resolveJob?.cancel()
            controller.resolveJob = null
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        controller.stateFlow.update {
            it.copy(
                isBuffering = state == Player.STATE_BUFFERING,
                duration = controller.mediaController?.duration?.takeIf { d -> d >= 0 } ?: 0L
            )
        }
    }
}
