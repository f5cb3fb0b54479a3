// Stand-in for ktor-io's ByteReadChannel.copyTo(ByteWriteChannel), which CoroutineTask's merged body-copy block (case 10) calls through se.h_2.r: the bytes of the read channel are appended to the write channel and counted. The stand-in read channel (io.ktor.utils.io.v) has no members, so only one that is also a java.nio ReadableByteChannel carries bytes.
package se

import io.ktor.utils.io.WriteChannel
import io.ktor.utils.io.v
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel

fun h_2.r(source: v, sink: WriteChannel): Long {
    val input = source as? ReadableByteChannel ?: return 0L
    var copied = 0L
    val buffer = ByteBuffer.allocate(8192)
    while (true) {
        buffer.clear()
        val count = input.read(buffer)
        if (count < 0) break
        buffer.flip()
        sink.append(buffer)
        copied += count
    }
    return copied
}
