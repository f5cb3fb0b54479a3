// Stand-in for the InputStream okio's RealBufferedSource.inputStream() returns, as the merged Coil decoder lambda in app/repository/LambdaDispatcher.kt builds it for BitmapFactory.
package bytestream

import java.io.InputStream

/** Reads [source]'s bytes; closing it closes the source. */
class SourceInputStream(source: ByteSource, @JvmField val kind: Int) : InputStream() {

    private val delegate = source.inputStream()

    override fun read(): Int = delegate.read()

    override fun read(b: ByteArray, off: Int, len: Int): Int = delegate.read(b, off, len)

    override fun available(): Int = delegate.available()

    override fun close() = delegate.close()
}
