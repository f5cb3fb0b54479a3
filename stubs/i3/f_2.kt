// Stand-in for media3's BinarySearchSeeker.TimestampSearchResult (private constructor) as TaggedDispatcher's merged PS seeker builds it: (timestamp, result type, byte position).
package i3

class f_2(@JvmField val timestampUs: Long, @JvmField val type: Int, @JvmField val bytePosition: Long) {
    companion object {
        /** No timestamp in the searched range. */
        @JvmField
        val d = f_2(-9223372036854775807L, -3, -1L)
    }
}
