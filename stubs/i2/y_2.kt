// Stand-in for media3's MediaItem.DrmConfiguration.Builder: the DRM scheme (a) and licence server (b), none by default.
package i2

import android.net.Uri
import java.util.UUID

class y_2 {
    @JvmField
    var a: UUID? = null

    @JvmField
    var b: Uri? = null
}
