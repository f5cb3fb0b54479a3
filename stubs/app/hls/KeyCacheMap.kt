// Stand-in for media3 HLS's encryption-key cache map (URI to key bytes), built by DelegatingHolder with LinkedHashMap's arguments.
package app.hls

import android.net.Uri

/**
 * There is no eldest-entry eviction here, unlike media3's key cache, which caps its size.
 */
class KeyCacheMap(initialCapacity: Int, loadFactor: Float, accessOrder: Boolean) :
    LinkedHashMap<Uri, ByteArray>(initialCapacity, loadFactor, accessOrder)
