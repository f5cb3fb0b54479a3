// Stand-in for the standard library's SuspendLambda (internal there, so Kotlin code can't extend it) as app.tasks.PagedQueryCoroutine extends it: a continuation of the given arity whose create makes a fresh copy for a new completion.
package coroutines

import kotlin.coroutines.Continuation

abstract class SuspendBlock(val arity: Int, completion: Continuation<Any?>?) : bc.c_2(completion) {
    /** A copy of this block that resumes completion; blocks that can be started override it. */
    open fun create(completion: Continuation<*>): Continuation<*> =
        throw UnsupportedOperationException("create(Continuation) has not been overridden")
}
