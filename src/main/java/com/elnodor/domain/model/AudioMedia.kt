/*
 * Describes one playable audio item; artist and thumbnail may be null.
 */
package com.elnodor.domain.model

data class AudioMedia(
    val id: Int,
    val title: String,
    val url: String,
    val artist: String? = null,
    val thumbnailUrl: String? = null,
    val contentType: AudioContentType = AudioContentType.MUSIC
)
