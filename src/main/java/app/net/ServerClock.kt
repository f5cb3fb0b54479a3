/*
 * Records the server time from the last parseable HTTP Date header, together with the monotonic
 * elapsedRealtime at that moment, so callers can extrapolate the current server time.
 */
package app.net

import android.os.SystemClock
import okhttp3.Response
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class ServerClock {
    @Volatile
    var serverTimeMillis: Long = 0L
        private set

    @Volatile
    var elapsedRealtimeAtSync: Long = 0L
        private set

    @Volatile
    private var synced: Boolean = false

    // Call after each HTTP response to sync the clock
    fun updateFromResponse(response: Response) {
        val dateHeader = response.header("Date") ?: return
        // A missing or unparseable Date header leaves the previous sync values untouched.
        try {
            // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
            val sdf = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            val parsed = sdf.parse(dateHeader) ?: return
            serverTimeMillis = parsed.time
            elapsedRealtimeAtSync = SystemClock.elapsedRealtime()
            synced = true
        } catch (e: Exception) { }
    }

    val isSynced: Boolean get() = synced
}
