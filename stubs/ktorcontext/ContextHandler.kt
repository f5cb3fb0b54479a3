// Stand-in for ktor's silent exception handler (the handler part of SilentSupervisor), as the merged ktor-okhttp lambda in app/repository/LambdaDispatcher.kt creates it.
package ktorcontext

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** An exception handler that ignores the exceptions it gets. */
class ContextHandler(key: CoroutineContext.Key<CoroutineExceptionHandler>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
