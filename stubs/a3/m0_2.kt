// Stand-in for Ktor's HttpRequestTimeoutException (Ktor is not served), the cause with which CoroutineTask's merged request-timeout killer (case 11) cancels the request.
package a3

import java.io.IOException

class m0_2(message: String) : IOException(message)
