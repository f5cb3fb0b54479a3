// Stand-in for media3's ExtractorInput as TaggedDispatcher's merged PS seeker reads it (peekFully under the name y).
package i3

import java.io.IOException

interface m_2 {
    fun getPosition(): Long

    fun getLength(): Long

    @Throws(IOException::class)
    fun y(target: ByteArray, offset: Int, length: Int)
}
