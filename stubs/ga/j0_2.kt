// Stand-in for Ktor's SocketTimeoutException factory (Ktor is not served), which MultiCaseLambda's merged body read wraps a timed-out read with, together with its request.
package ga

import java.net.SocketTimeoutException
import ka.e_2

/**
 * The message leaves out the socket timeout that Ktor's message also names.
 */
object j0_2 {
    /** A timeout error naming the request's URL, caused by cause. */
    fun a(request: e_2, cause: Throwable): Throwable =
        SocketTimeoutException("Socket timeout has expired [url=${request.url}]").initCause(cause)
}
