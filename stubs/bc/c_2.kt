// Stand-in for the standard library's ContinuationImpl (internal there, so Kotlin code can't extend it) as app.imageloader.SuspendContinuation extends it: a continuation that runs invokeSuspend on resume and hands the outcome to its completion.
package bc

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class c_2(private val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion!!.context

    protected abstract fun invokeSuspend(result: Any?): Any?

    /** A suspended step returns without resuming; a finished one, or a thrown error, resumes completion. */
    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.getOrThrow())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // The standard library loops over completion chains and releases its intercepted
        // continuation, but this just resumes completion.
        completion?.resumeWith(outcome)
    }
}
