/*
 * Owns one ExoPlayer and the MediaSession that wraps it. Both are made when the service is created
 * and released when it is destroyed, and every controller that connects is handed the same
 * session.
 */
package com.elnodor.service

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService

/**
 * Plays radio, podcast and music links in the background. The app's AudioPlayerController
 * connects to its session with a MediaController; the session's notification uses the
 * "audio_playback" channel that ElnoDorApp creates.
 */
class AudioPlayerService : MediaSessionService() {

    private var mediaSession: MediaSession? = null

    override fun onCreate() {
        super.onCreate()
        // The true flag lets the player manage audio focus itself; becoming noisy, such as
        // headphones being unplugged, pauses playback.
        val player = ExoPlayer.Builder(this)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .build(),
                true
            )
            .setHandleAudioBecomingNoisy(true)
            .build()
        mediaSession = MediaSession.Builder(this, player).build()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

    override fun onDestroy() {
        // The player is released before the session, and the field is cleared so that onGetSession
        // returns null afterwards.
        mediaSession?.run {
            player.release()
            release()
        }
        mediaSession = null
        super.onDestroy()
    }
}
