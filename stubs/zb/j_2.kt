// Stand-in for kotlin's EmptyCoroutineContext under its merged name: h is its single value (INSTANCE).
package zb

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object j_2 {
    @JvmField
    val h: CoroutineContext = EmptyCoroutineContext
}
