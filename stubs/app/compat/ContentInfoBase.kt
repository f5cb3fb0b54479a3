// Stand-in for androidx.core InputContentInfoCompat's private pre-API-25 implementation: it keeps the content URI, description and link URI.
package app.compat

import android.content.ClipDescription
import android.net.Uri

class ContentInfoBase(
    @JvmField val contentUri: Uri,
    @JvmField val description: ClipDescription,
    @JvmField val linkUri: Uri?,
)
