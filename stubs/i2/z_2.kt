// Stand-in for media3's MediaItem.DrmConfiguration, built from its builder (y_2), whose scheme must be set.
package i2

import android.net.Uri
import java.util.UUID

class z_2(builder: y_2) {
    @JvmField
    val scheme: UUID = checkNotNull(builder.a)

    @JvmField
    val licenseUri: Uri? = builder.b
}
