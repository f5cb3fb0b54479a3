// Stand-in for media3's EventMessage under the field names TaggedDispatcher's merged encoder reads: scheme id (h), value (i), duration (j), id (k) and message data (l).
package s3

class a_2(
    @JvmField val h: String,
    @JvmField val i: String?,
    @JvmField val j: Long,
    @JvmField val k: Long,
    @JvmField val l: ByteArray
)
