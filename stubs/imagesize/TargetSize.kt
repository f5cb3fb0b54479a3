// Stand-in for Coil's Size (Coil is not served): a target width and height in pixels, null where undefined, as the merged decoder lambda in app/repository/LambdaDispatcher.kt reads it.
package imagesize

/** The size an image is decoded for; [ORIGINAL] keeps the image's own size. */
data class TargetSize(val width: Int?, val height: Int?) {

    companion object {
        /** Both dimensions undefined: decode at the original size. */
        @JvmField
        val ORIGINAL = TargetSize(null, null)
    }
}
