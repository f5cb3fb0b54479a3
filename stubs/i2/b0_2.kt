// Stand-in for media3's MediaItem.LiveConfiguration: live offsets and playback speeds (unset values are C.TIME_UNSET and C.RATE_UNSET).
package i2

class b0_2(
    @JvmField val targetOffsetMs: Long,
    @JvmField val minOffsetMs: Long,
    @JvmField val maxOffsetMs: Long,
    @JvmField val minPlaybackSpeed: Float,
    @JvmField val maxPlaybackSpeed: Float,
)
