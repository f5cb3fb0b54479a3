// Stand-in for kotlinx.coroutines' HandlerContext (internal to kotlinx-coroutines-android): the dispatcher that posts its blocks to a Handler (h).
package tc

import android.os.Handler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class d_2(@JvmField val h: Handler) : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // A refused post is dropped; kotlinx cancels the job instead.
        h.post(block)
    }
}
