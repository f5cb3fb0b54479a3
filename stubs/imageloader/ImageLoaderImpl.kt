// Stand-in for Coil's RealImageLoader (Coil is not served), with only the lazy request configuration the merged lambda in app/repository/LambdaDispatcher.kt (kind 2) reads.
package imageloader

import imagerequest.RequestConfig

/** An image loader whose request configuration is made on first use. */
class ImageLoaderImpl(@JvmField val requestConfigLazy: Lazy<RequestConfig>)
