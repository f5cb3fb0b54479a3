// Stand-in for ktor-io's write-with-buffer helper that the merged pumpUntilClosed fragment calls:
// lends the block a buffer of at least `min` bytes and appends what the block wrote.
package io.ktor.utils.io

import java.nio.ByteBuffer

object r_2 {
    fun O(channel: WriteChannel, min: Int, block: (ByteBuffer) -> Unit) {
        val buffer = ByteBuffer.allocate(maxOf(min, 8192))
        block(buffer)
        buffer.flip()
        channel.append(buffer)
    }
}
