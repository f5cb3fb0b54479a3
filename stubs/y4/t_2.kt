// Stand-in for Room's TransactionElement as CoroutineTask's merged case 26 counts nested transactions with it: the context key (j) and the reference count (i).
package y4

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class t_2 : AbstractCoroutineContextElement(j) {
    @JvmField
    val i: AtomicInteger = AtomicInteger(0)

    companion object j : CoroutineContext.Key<t_2>
}
