/*
 * Immutable playback snapshot whose derived properties report whether media is loaded and how far
 * playback has progressed.
 */
package com.elnodor.domain.model

/**
 * Current state of the media player.
 */
data class PlayerState(
    val currentMedia: AudioMedia? = null,
    val isPlaying: Boolean = false,
    val currentPosition: Long = 0L,
    val duration: Long = 0L,
    val isBuffering: Boolean = false,
    val hasNext: Boolean = false,
    val hasPrevious: Boolean = false
) {
    val isActive: Boolean get() = currentMedia != null
    /**
     * Zero duration yields 0; position 90 of duration 60 clamps to 1.
     */
    val progressFraction: Float get() = if (duration > 0) (currentPosition.toFloat() / duration).coerceIn(0f, 1f) else 0f
}
