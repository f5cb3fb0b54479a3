// Stand-in for Coil's list of formats that can carry an EXIF orientation (Coil is not served), as the merged decoder lambda in app/repository/LambdaDispatcher.kt checks it.
package imagedecode

object ExifSupport {
    /** MIME types whose images can carry an EXIF orientation. */
    @JvmField
    val MIME_TYPES: Set<String> = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}
