// Stand-in for media3's MediaItem.ClippingConfiguration.Builder as the merged play body of app/config/nav/DispatchLambda.kt builds a MediaItem: no clipping (the whole item).
package i2

class v {
    @JvmField
    var startPositionMs: Long = 0L

    @JvmField
    var endPositionMs: Long = Long.MIN_VALUE
}
