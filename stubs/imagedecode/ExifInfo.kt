// Stand-in for Coil's ExifData (Coil is not served): whether the image is mirrored and by how many degrees it is rotated.
package imagedecode

/** Mirrored horizontally if [isFlipped], then turned clockwise by [rotation] degrees. */
class ExifInfo(
    @JvmField val isFlipped: Boolean,
    @JvmField val rotation: Int,
) {
    companion object {
        /** Neither mirrored nor rotated. */
        @JvmField
        val NONE = ExifInfo(false, 0)
    }
}
