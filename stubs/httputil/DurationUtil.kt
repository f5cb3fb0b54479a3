// Stand-in for OkHttp's internal checkDuration, as ViewModelFunctionReference's last id (Ktor's OkHttp engine) calls it: a non-negative duration in whole milliseconds that fits an Int (a positive duration may not round to zero).
package httputil

import java.util.concurrent.TimeUnit

object DurationUtil {
    fun checkDuration(duration: Long, unit: TimeUnit): Int {
        // Messages say "timeout" rather than the name OkHttp's checkDuration is given.
        require(duration >= 0L) { "timeout < 0" }
        val millis = unit.toMillis(duration)
        require(millis <= Int.MAX_VALUE) { "timeout too large" }
        require(millis != 0L || duration <= 0L) { "timeout too small" }
        return millis.toInt()
    }
}
