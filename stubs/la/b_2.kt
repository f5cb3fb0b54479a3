// Stand-in for Ktor's HttpResponse (Ktor is not served) as CoroutineTask's merged body-copy block (case 10) ends it: cancel stops its job with the cause.
package la

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob

class b_2(@JvmField val job: CompletableJob) {
    fun cancel(cause: CancellationException) {
        job.cancel(cause)
    }
}
