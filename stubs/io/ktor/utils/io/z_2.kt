// Stand-in for ktor-io's writer scope (ktor is not a dependency of the app): the channel that
// the merged pumpUntilClosed fragment in app/importer/ImportLinksContinuation.kt writes to.
package io.ktor.utils.io

import java.nio.ByteBuffer

open class z_2(@JvmField val h: WriteChannel)

/** Collects written bytes; k(n) flushes once at least n bytes are pending. */
class WriteChannel(val sink: java.io.OutputStream) {
    private val pending = java.io.ByteArrayOutputStream()

    fun append(buffer: ByteBuffer) {
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        pending.write(bytes)
    }

    fun k(minimum: Int) {
        if (pending.size() >= minimum) {
            pending.writeTo(sink)
            pending.reset()
            sink.flush()
        }
    }
}
