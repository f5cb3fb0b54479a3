// Stand-in for the merged Glance suspend lambda that MultiCaseLambda's session-timeout update launches: it runs the session's timer action.
package x1

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class g_2(
    private val timer: h_2,
    private val completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        timer.a()
    }
}
