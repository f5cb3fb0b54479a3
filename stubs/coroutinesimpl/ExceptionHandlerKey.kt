// Stand-in for the CoroutineExceptionHandler.Key object, reached through its INSTANCE field as in app/repository/LambdaDispatcher.kt.
package coroutinesimpl

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

object ExceptionHandlerKey {
    /** The context key of CoroutineExceptionHandler. */
    @JvmField
    val INSTANCE: CoroutineContext.Key<CoroutineExceptionHandler> = CoroutineExceptionHandler
}
