// Stand-in for androidx.exifinterface's ExifInterface and its attributes (not served), read through the platform's android.media.ExifInterface, as the merged decoder lambda in app/repository/LambdaDispatcher.kt calls them.
package exif

import android.media.ExifInterface
import java.io.InputStream
import java.nio.ByteOrder

/** The EXIF attributes of the image in [stream]. */
class ExifReader(stream: InputStream) {

    /**
     * The platform constructor needs API 24; androidx's ExifInterface has no such limit.
     */
    private val exif = ExifInterface(stream)

    /**
     * The platform reader hands out values already decoded, so the byte order is only passed
     * along to [ExifEntry.intValue].
     */
    @JvmField
    val byteOrder: ByteOrder = ByteOrder.BIG_ENDIAN

    /** The attribute [tag], or null if the image has none. */
    fun attribute(tag: String): ExifEntry? = exif.getAttribute(tag)?.let { ExifEntry(it) }
}

/** One EXIF attribute's value. */
class ExifEntry(@JvmField val value: String) {

    /** The value as an integer; throws NumberFormatException if it is not one. */
    fun intValue(byteOrder: ByteOrder): Int = value.trim().toInt()
}
