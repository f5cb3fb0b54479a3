// Stand-in for media3's ParsableByteArray under the member names TaggedDispatcher's merged PS seeker and WebVTT parser use (data a, position b, limit c).
package l2

import java.nio.charset.Charset

class r_2 {
    @JvmField
    var a: ByteArray = ByteArray(0)

    @JvmField
    var b: Int = 0

    @JvmField
    var c: Int = 0

    /** Bytes left between the position and the limit. */
    fun a(): Int = c - b

    /** Resets to position 0 with the given limit, growing the array when it is too small. */
    fun C(limit: Int) {
        D(limit, if (a.size < limit) ByteArray(limit) else a)
    }

    /** Wraps data, with position 0 and the given limit. */
    fun D(limit: Int, data: ByteArray) {
        a = data
        c = limit
        b = 0
    }

    fun F(position: Int) {
        require(position in 0..c) { "position $position outside 0..$c" }
        b = position
    }

    fun G(count: Int) {
        F(b + count)
    }

    fun u(): Int = a[b++].toInt() and 0xFF

    fun z(): Int {
        val high = u()
        return (high shl 8) or u()
    }

    /** Reads length bytes as a string. */
    fun s(length: Int, charset: Charset): String {
        val text = String(a, b, length, charset)
        b += length
        return text
    }

    /**
     * Reads up to the next line terminator (\n, \r or \r\n), which is consumed but not returned;
     * null when no bytes are left.
     */
    fun h(charset: Charset): String? {
        // Unlike media3's readLine, this stub does not skip a byte order mark at the current
        // position, and it scans for line terminators one byte at a time whatever the charset.
        if (a() == 0) return null
        var end = b
        while (end < c && a[end] != '\n'.code.toByte() && a[end] != '\r'.code.toByte()) end++
        val line = String(a, b, end - b, charset)
        b = end
        if (b < c && a[b] == '\r'.code.toByte()) {
            b++
            if (b < c && a[b] == '\n'.code.toByte()) b++
        } else if (b < c && a[b] == '\n'.code.toByte()) {
            b++
        }
        return line
    }
}
