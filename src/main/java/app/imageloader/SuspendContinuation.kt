/*
 * Continuation that, on resumption, keeps the delivered value in result and sets the highest bit
 * of mBoxWriteFlags while keeping its lower bits. It then passes itself to xd.l.e with a null
 * first argument.
 */
package app.imageloader

import androidx.lifecycle.Lifecycle as q_2
import kotlin.jvm.internal.Ref.ObjectRef as e0_2
import xd.e

class SuspendContinuation(continuation: kotlin.coroutines.Continuation<Any?>) : bc.c_2(continuation) {
    @JvmField
    var mBox: q_2? = null

    @JvmField
    var mBoxStore: e0_2<Any?>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var mBoxWriteFlags: Int = 0

    override fun invokeSuspend(obj: Any?): Any? {
        this.result = obj
        this.mBoxWriteFlags = this.mBoxWriteFlags or Int.MIN_VALUE
        return xd.l.e(null, this)
    }
}
