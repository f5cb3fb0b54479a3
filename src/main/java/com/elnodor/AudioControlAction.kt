/*
 * Maps a numeric action id to one activity or audio command, so a single callable class can serve
 * as the callback for the lock screen and each player button.
 */
package com.elnodor

class AudioControlAction(
    private val actionId: Int,
    private val activity: com.elnodor.MainActivity
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> activity.setAuthenticated(true)
            // Ids 1 and 3 both toggle: they pause when playing and play otherwise. Nothing happens
            // while the media controller is null.
            1 -> activity.audioHandler.mediaController?.let { controller -> if (controller.isPlaying) controller.pause() else controller.play() }
            2 -> activity.audioHandler.stop()
            3 -> activity.audioHandler.mediaController?.let { controller -> if (controller.isPlaying) controller.pause() else controller.play() }
            4 -> activity.audioHandler.mediaController?.seekToNextMediaItem()
            else -> activity.audioHandler.mediaController?.seekToPreviousMediaItem()
        }
    }
}
