// Stand-in for the ktor-io reader callback of the merged pumpUntilClosed fragment: reads from the
// channel into the buffer and returns the count, -1 at the end.
package ka

import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel

fun interface ChunkHandler {
    fun read(channel: ReadableByteChannel, buffer: ByteBuffer): Int
}
