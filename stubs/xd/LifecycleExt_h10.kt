// Stand-in for coil's internal Lifecycle.observeStarted (under the name xd.l.e) as a step function that app.imageloader.SuspendContinuation calls again on resume: with a lifecycle, it suspends until the lifecycle is started; called again with null (the resume), it is done.
package xd

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume

@Suppress("UNCHECKED_CAST")
fun l.e(lifecycle: Lifecycle?, continuation: Continuation<*>): Any? {
    if (lifecycle == null || lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return Unit
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            lifecycle.removeObserver(this)
            (continuation as Continuation<Any?>).resume(Unit)
        }
    })
    return COROUTINE_SUSPENDED
}
