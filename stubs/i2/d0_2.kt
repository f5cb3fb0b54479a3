// Stand-in for media3's MediaItem.LocalConfiguration: where and how the item is played.
package i2

import android.net.Uri

class d0_2(
    @JvmField val uri: Uri,
    @JvmField val mimeType: String?,
    @JvmField val drmConfiguration: z_2?,
    @JvmField val adsConfiguration: Any?,
    @JvmField val streamKeys: List<*>,
    @JvmField val customCacheKey: String?,
    @JvmField val subtitleConfigurations: List<*>,
    @JvmField val tag: Any?,
    @JvmField val imageDurationMs: Long,
)
