/*
 * Single callable class whose action id picks one of two player callbacks: start playback of a
 * link, or seek to a fractional position. Both paths write straight into the audio handler's state
 * flow, so the UI state changes at the moment of the call.
 */
package com.elnodor

import com.elnodor.domain.model.AudioContentType
import com.elnodor.domain.model.AudioMedia
import com.elnodor.domain.model.PlayerState
import com.elnodor.domain.model.ShaarliLink
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PlaybackLambda(
    private val actionId: Int,
    private val activity: com.elnodor.MainActivity
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (actionId) {
            0 -> {
                val link = value as ShaarliLink
                // The first matching rule wins. A link tagged both "Radio" and "podcast" becomes
                // RADIO, and because matching is a case-insensitive substring test, "webradio"
                // also counts. No match gives MUSIC.
                val contentType = when {
                    link.tags.any { tag -> tag.contains("radio", ignoreCase = true) } -> AudioContentType.RADIO
                    link.tags.any { tag -> tag.contains("podcast", ignoreCase = true) } -> AudioContentType.PODCAST
                    else -> AudioContentType.MUSIC
                }
                val handler = activity.audioHandler
                val media = AudioMedia(
                    id = link.id,
                    title = link.title,
                    url = link.url,
                    artist = link.siteName,
                    thumbnailUrl = link.thumbnailUrl,
                    contentType = contentType,
                )
                // Marks the new media as current and buffering at once, while playMedia runs later
                // in a coroutine on the handler's scope.
                handler.stateFlow.update { playerState: PlayerState ->
                    playerState.copy(
                        currentMedia = media,
                        isBuffering = true,
                    )
                }
                handler.scope.launch {
                    handler.playMedia(media)
                }
            }
            else -> {
                // The value is a fraction of the track: for example, 0.25 with a duration of
                // 200000 gives a position of 50000.
                val position = (value as Number).toFloat()
                val handler = activity.audioHandler
                val duration = handler.stateFlow.value.duration
                // A duration of zero or less skips both the seek and the state update.
                if (duration > 0) {
                    val newPosition = (position * duration).toLong()
                    handler.mediaController?.seekTo(newPosition)
                    // update applies the copy atomically, so a concurrent writer to the flow
                    // cannot be overwritten by a stale value.
                    handler.stateFlow.update { playerState: PlayerState ->
                        playerState.copy(currentPosition = newPosition)
                    }
                }
            }
        }
    }
}
