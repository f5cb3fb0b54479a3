// Stand-in for CoroutineContext.plus under the name Contexts.combine, as the merged ktor-okhttp lambda in app/repository/LambdaDispatcher.kt calls it.
package contexts

import kotlin.coroutines.CoroutineContext

object Contexts {
    /** [first] + [second]: elements of [second] replace those of [first] with the same key. */
    @JvmStatic
    fun combine(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}
