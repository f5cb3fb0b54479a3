// Stand-in for media3's MediaItem as the merged play body of app/config/nav/DispatchLambda.kt builds it from its parts.
package i2

/**
 * No equals is overridden, while media3's MediaItem compares items by their fields.
 */
class i0_2(
    @JvmField val mediaId: String,
    @JvmField val clippingConfiguration: x_2,
    @JvmField val localConfiguration: d0_2?,
    @JvmField val liveConfiguration: b0_2,
    @JvmField val mediaMetadata: l0_2,
    @JvmField val requestMetadata: e0_2,
)
