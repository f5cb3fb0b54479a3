// Stand-in for Coil's ResourceMetadata (Coil is not served): an image that comes from an Android resource, as the merged decoder lambda in app/repository/LambdaDispatcher.kt checks it.
package imagedecode

/** The image is the resource [resId] of [packageName], drawn for [density] dpi. */
class ResourceSourceMetadata(
    @JvmField val packageName: String,
    @JvmField val resId: Int,
    @JvmField val density: Int,
)
