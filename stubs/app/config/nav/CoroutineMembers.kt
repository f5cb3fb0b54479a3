// Stand-in for kotlinx.coroutines' internal channel and deferred members that DispatchLambda's merged DataStore and once-only branches call under short names: BufferedChannel.closeOrCancelImpl (k), tryReceive (d), trySend (n) and JobSupport.makeCompleting (P).
package app.config.nav

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel

/** Closes the channel with cause, or cancels it when cancel is true; true when the channel is closed for sending afterwards. */
fun Channel<Any?>.k(cause: Throwable?, cancel: Boolean): Boolean {
    if (!cancel) return close(cause)
    cancel(cause as? CancellationException ?: CancellationException("Channel was cancelled", cause))
    // Returns true even when the channel was already closed, whereas kotlinx.coroutines returns
    // true only when this call closed it.
    return isClosedForSend
}

/** The next element without waiting, or a failed result (uc.m_2) when there is none. */
fun Channel<Any?>.d(): Any? {
    val result = tryReceive()
    return if (result.isSuccess) result.getOrNull() else uc.m_2()
}

/** Sends element without waiting: Unit when it went through, a failed result (uc.m_2) otherwise. */
fun Channel<Any?>.n(element: Any?): Any? = if (trySend(element).isSuccess) Unit else uc.m_2()

/** Completes the deferred with proposedUpdate, or fails it when that is a failed state (sc.u_2); true when this call completed it. */
fun CompletableDeferred<Any?>.P(proposedUpdate: Any?): Boolean =
    if (proposedUpdate is sc.u_2) completeExceptionally(proposedUpdate.a) else complete(proposedUpdate)
