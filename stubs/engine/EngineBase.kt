// Stand-in for Ktor's HttpClientEngineBase (Ktor is not served): the engine's dispatcher, created on first use, which the merged engine close of app/config/nav/DispatchLambda2.kt closes.
package engine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

abstract class EngineBase {
    /**
     * Ktor limits this dispatcher to the engine's thread count.
     */
    @JvmField
    val lazyDispatcher: Lazy<CoroutineDispatcher> = lazy { Dispatchers.IO }
}
