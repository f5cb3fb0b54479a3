/*
 * Keeps state for SyncManager.pullFromServer between suspensions; each resumption stores the
 * incoming result, marks resumeState and calls pullFromServer again with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import com.elnodor.data.dto.LinkDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Holds the suspended state of [SyncManager.pullFromServer] between resumptions. */
class FetchContinuation(
    val owner: SyncManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var source: SyncManager? = null
    var item: Any? = null
    var links: List<*>? = null
    var pending: List<*>? = null
    var cursor: kotlin.jvm.internal.c0_2? = null
    var entries: Collection<*>? = null
    var iterator: Iterator<*>? = null
    var link: LinkDto? = null
    var index: Int = 0
    var count: Int = 0
    var total: Int = 0
    var timestamp: Long = 0L
    var result: Result<Any?> = Result.success(null)
    var resumeState: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Or-ing Int.MIN_VALUE sets only the sign bit and keeps the low bits, so a state of 2
        // becomes -2147483646.
        resumeState = resumeState or Int.MIN_VALUE
        return SyncManager.pullFromServer(owner, this)
    }
}
