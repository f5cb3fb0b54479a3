// Stand-in for Coil's ExceptionCatchingSource (Coil is not served): BitmapFactory swallows read errors, so the source records them, as the merged decoder lambda in app/repository/LambdaDispatcher.kt checks after each pass.
package imagedecode

import okio.Buffer
import okio.ForwardingSource
import okio.Source

/** Reads [delegate]; the last exception a read threw is kept in [exception] and thrown on. */
class ExceptionCapturingSource(delegate: Source) : ForwardingSource(delegate) {

    @JvmField
    var exception: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            return super.read(sink, byteCount)
        } catch (e: Exception) {
            exception = e
            throw e
        }
    }
}
