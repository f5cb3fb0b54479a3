// Stand-in for media3's MediaItem.ClippingProperties, built from a clipping builder (v).
package i2

class x_2(builder: v) {
    @JvmField
    val startPositionMs: Long = builder.startPositionMs

    @JvmField
    val endPositionMs: Long = builder.endPositionMs
}
