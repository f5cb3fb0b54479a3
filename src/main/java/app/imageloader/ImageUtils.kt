/*
 * Shared constants and helpers for image loading: empty HTTP headers, bitmap configs chosen by API
 * level, quiet closing, MIME lookup from a URL's file extension, asset URI detection and a
 * size-limit resolver. No member calls another, and none keeps mutable state.
 */
package app.imageloader

import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import java.io.Closeable
import java.util.ArrayList

object ImageUtils {
    @JvmField
    val emptyHeaders = okhttp3.Headers.Builder().build()

    @JvmField
    val allowedConfigs = if (Build.VERSION.SDK_INT >= 26) {
        arrayOf(
            android.graphics.Bitmap.Config.ARGB_8888,
            android.graphics.Bitmap.Config.RGBA_F16
        )
    } else {
        arrayOf(android.graphics.Bitmap.Config.ARGB_8888)
    }

    @JvmField
    val defaultConfig =
        if (Build.VERSION.SDK_INT >= 26)
            android.graphics.Bitmap.Config.HARDWARE
        else
            android.graphics.Bitmap.Config.ARGB_8888

    @JvmStatic
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            // Runtime exceptions still propagate; only checked exceptions thrown by close are
            // swallowed.
            throw e
        } catch (ignored: Exception) {}
    }

    @JvmStatic
    fun getMimeType(map: MimeTypeMap, url: String?): String? {
        if (url == null || url.isBlank()) {
            return null
        }
        var mimeTypeFromExtension = url.substringBeforeLast('#')
        var str = mimeTypeFromExtension
        mimeTypeFromExtension = str.substringBeforeLast('?')
        str = mimeTypeFromExtension
        str = str.substringAfterLast('/', str)
        str = str.substringAfterLast('.', "")
        return map.getMimeTypeFromExtension(str)
    }

    @JvmStatic
    fun isAssetUri(uri: Uri): Boolean =
        uri.getScheme() == "file"
                && uri.getPathSegments().firstOrNull() == "android_asset"

    @JvmStatic
    fun resolveLimit(dimension: Any, scale: n6.f_2): Int {
        if (dimension is n6.a_2) {
            return dimension.f
        }
        // When dimension is not an n6.a_2, ordinal 1 of scale yields Integer.MAX_VALUE, ordinal 0
        // yields Int.MIN_VALUE, and any other ordinal throws.
        return when (scale.ordinal) {
            1 -> Integer.MAX_VALUE
            0 -> Int.MIN_VALUE
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
