// Stand-in for Glance's internal session-timeout scope: a coroutine scope with a clock (a) and the stored deadline (i), as MultiCaseLambda's merged session-timeout update reads them.
package x1

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class d0_2(override val coroutineContext: CoroutineContext) : CoroutineScope {
    @JvmField
    val i: AtomicReference<Any?> = AtomicReference(null)

    /** The current time in milliseconds. */
    fun a(): Long = System.currentTimeMillis()
}
