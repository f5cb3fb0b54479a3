// Stand-in for okio's Okio.buffer and RealBufferedSource under the names ByteStreams and ByteSource, as the merged Coil decoder and zip reader lambdas in app/repository/LambdaDispatcher.kt call them.
package bytestream

import java.io.Closeable
import java.io.InputStream
import okio.BufferedSource
import okio.Source
import okio.buffer

object ByteStreams {
    /** [source] read through a buffer. */
    @JvmStatic
    fun buffer(source: Source): ByteSource = ByteSource(source.buffer())
}

/**
 * A buffered source. The integer reads are little-endian (okio's readIntLe, readShortLe,
 * readLongLe), the byte order of the zip records they are used on.
 */
class ByteSource(private val delegate: BufferedSource) : Closeable {

    /** A source reading ahead of this one without consuming its bytes. */
    fun peek(): ByteSource = ByteSource(delegate.peek())

    /**
     * okio's own readInt reads big-endian.
     */
    fun readInt(): Int = delegate.readIntLe()

    fun readShort(): Short = delegate.readShortLe()

    fun readLong(): Long = delegate.readLongLe()

    fun skip(byteCount: Long) = delegate.skip(byteCount)

    /** The next [byteCount] bytes as UTF-8 text. */
    fun readText(byteCount: Int): String = delegate.readUtf8(byteCount.toLong())

    fun inputStream(): InputStream = delegate.inputStream()

    override fun close() = delegate.close()
}
