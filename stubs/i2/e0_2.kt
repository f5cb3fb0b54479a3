// Stand-in for media3's MediaItem.RequestMetadata: its empty instance (k).
package i2

class e0_2 {
    companion object {
        @JvmField
        val k: e0_2 = e0_2()
    }
}
