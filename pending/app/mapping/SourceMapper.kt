/*
 * Converts an incoming value into another source form, with the conversion picked once by kind at
 * construction. Byte arrays are wrapped in a buffer and file-style URIs become File objects. A t_2
 * value yields its field i, while resource ids and named android.resource URIs both become numeric
 * android.resource URIs, and anything else is parsed as a string URI. map casts data without
 * checking, so data of the wrong type for the kind throws ClassCastException, and a null result
 * means this kind cannot handle the value.
 */
package app.mapping

import android.content.res.Resources
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import m6.n_2
import od.t_2
import app.imageloader.e_2

class SourceMapper(val kind: Int) {
    // kind selects the conversion: 0 byte array, 1 file uri, 2 http url,
    // 3 resource id, 4 android.resource uri, otherwise string
    fun map(data: Any, options: n_2): Any? {
        when (kind) {
            // ByteBuffer.wrap shares the array instead of copying it, so later writes to the array
            // show through the buffer.
            0 -> return ByteBuffer.wrap(data as ByteArray)
            1 -> {
                val uri = data as Uri
                // When e_2.c accepts the URI, no File is produced and the branch ends in null.
                if (!e_2.c(uri)) {
                    val scheme = uri.scheme
                    // Only URIs with no scheme or with the file scheme are handled; any other
                    // scheme falls through to null.
                    if (scheme == null || scheme == "file") {
                        val path = uri.path
                        // The path must be absolute and have at least one segment: "/sdcard/a.jpg"
                        // qualifies, while "/" has no segments and yields null.
                        if ((path ?: "").startsWith('/') && uri.pathSegments.firstOrNull() != null) {
                            // Without a scheme the whole string is taken as a literal path
                            if (uri.scheme != "file") {
                                return File(uri.toString())
                            }
                            val filePath = uri.path
                            if (filePath != null) {
                                return File(filePath)
                            }
                        }
                    }
                }
                return null
            }
            2 -> return (data as t_2).i
            3 -> {
                val resId = (data as Number).toInt()
                val context = options.a
                try {
                    // An unknown id makes getResourceEntryName throw NotFoundException, which is
                    // caught below, so ids that do not resolve give null instead of an error.
                    if (context.resources.getResourceEntryName(resId) == null) {
                        return null
                    }
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                return Uri.parse("android.resource://" + context.packageName + "/" + resId)
            }
            4 -> {
                val uri = data as Uri
                if (uri.scheme == "android.resource") {
                    val authority = uri.authority
                    if (authority != null && !authority.isBlank() && uri.pathSegments.size == 2) {
                        val packageName = uri.authority ?: ""
                        // getResourcesForApplication throws NameNotFoundException for a package
                        // that is not installed, and nothing here catches it.
                        val resources = options.a.packageManager.getResourcesForApplication(packageName)
                        val pathSegments = uri.pathSegments
                        val type = pathSegments[0]
                        val identifier = resources.getIdentifier(pathSegments[1], type, packageName)
                        // getIdentifier returns 0 when no resource has that name and type.
                        if (identifier == 0) {
                            throw IllegalStateException("Invalid android.resource URI: $uri")
                        }
                        return Uri.parse("android.resource://$packageName/$identifier")
                    }
                }
                return null
            }
            else -> return Uri.parse(data as String)
        }
    }
}
