// Stand-in for the static helper of media3's PS seeker that peeks a big-endian int at a position, as TaggedDispatcher's merged seeker calls it with (position, data).
package m3

object b_2 {
    fun a(position: Int, data: ByteArray): Int =
        ((data[position].toInt() and 0xFF) shl 24) or
            ((data[position + 1].toInt() and 0xFF) shl 16) or
            ((data[position + 2].toInt() and 0xFF) shl 8) or
            (data[position + 3].toInt() and 0xFF)
}
