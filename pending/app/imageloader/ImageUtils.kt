package app.imageloader

import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.datastore.preferences.protobuf.e1_2
import java.io.Closeable
import java.util.ArrayList
import od.r_2
import qc.k
import qc.s_2
import wb.q_2

object ImageUtils {
    @JvmField
    val emptyHeaders = r_2(ArrayList<String>(20).toTypedArray())

    /**
     * RGBA_F16 is allowed only from API 26. ARGB_8888 is always allowed.
     */
    @JvmField
    val allowedConfigs = if (Build.VERSION.SDK_INT >= 26) {
        arrayOf(
            android.graphics.Bitmap.Config.ARGB_8888,
            android.graphics.Bitmap.Config.RGBA_F16
        )
    } else {
        arrayOf(android.graphics.Bitmap.Config.ARGB_8888)
    }

    /**
     * HARDWARE is the default only from API 26. Older devices use ARGB_8888.
     */
    @JvmField
    val defaultConfig =
        if (Build.VERSION.SDK_INT >= 26)
            android.graphics.Bitmap.Config.HARDWARE
        else
            android.graphics.Bitmap.Config.ARGB_8888

    /**
     * RuntimeExceptions from close() are rethrown. Only checked exceptions such as IOException are
     * swallowed.
     */
    @JvmStatic
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (ignored: Exception) {}
    }

    @JvmStatic
    fun getMimeType(map: MimeTypeMap, url: String?): String? {
        // A null url returns null without consulting the map.
        if (url == null || s_2.P0(url)) {
            return null
        }
        // The '#', '?', '/' and '.' steps run in this order, and each one works on the result of
        // the previous step.
        var mimeTypeFromExtension = k.C1(url, '#')
        var str = mimeTypeFromExtension
        mimeTypeFromExtension = k.C1(str, '?')
        str = mimeTypeFromExtension
        str = k.y1('/', str, str)
        str = k.y1('.', str, "")
        return map.getMimeTypeFromExtension(str)
    }

    @JvmStatic
    fun isAssetUri(uri: Uri): Boolean =
        uri.getScheme() == "file"
                && q_2.B0(uri.getPathSegments()) == "android_asset"

    /**
     * An n6.a_2 dimension returns its f value unchanged. Otherwise ordinal 1 gives Int.MAX_VALUE,
     * ordinal 0 gives Int.MIN_VALUE, and any other ordinal throws.
     */
    @JvmStatic
    fun resolveLimit(dimension: xd.d_2, scale: n6.f_2): Int {
        if (dimension is n6.a_2) {
            return dimension.f
        }
        return when (scale.ordinal) {
            1 -> Integer.MAX_VALUE
            0 -> Int.MIN_VALUE
            else -> throw e1_2(0)
        }
    }
}
