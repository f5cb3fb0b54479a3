// Stand-in for Coil's ExifInterfaceInputStream (Coil is not served): the stream an EXIF reader reads, as the merged decoder lambda in app/repository/LambdaDispatcher.kt wraps it.
package imagedecode

import java.io.InputStream

/** Passes [delegate]'s bytes through; available() is never 0 so the EXIF reader keeps reading. */
class ExifStream(private val delegate: InputStream) : InputStream() {

    override fun read(): Int = delegate.read()

    override fun read(b: ByteArray, off: Int, len: Int): Int = delegate.read(b, off, len)

    override fun skip(n: Long): Long = delegate.skip(n)

    /**
     * Stays at Int.MAX_VALUE even after the end, while Coil's stream drops to 0 once a read
     * returns -1.
     */
    override fun available(): Int = Int.MAX_VALUE

    override fun close() = delegate.close()
}
