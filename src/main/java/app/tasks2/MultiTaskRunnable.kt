/*
 * A single Runnable whose run method switches on kind and casts payload and extra to whatever that
 * branch needs, so each kind fixes the types both fields must hold. A wrong pairing fails with
 * ClassCastException only when run executes. The secondary constructors fix the kind for two
 * callers: an operation list with its operation gives kind 2, and a swipe-dismiss behavior with
 * its view gives kind 22. The four-argument form only swaps the order of payload and extra and
 * does not store its flag. payload is mutable because the default branch rebinds it to each next
 * task it drains.
 */
package app.tasks2

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.session.MediaSession
import android.os.Bundle
import android.os.IInterface
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import android.view.View
import androidx.core.view.l0_2
import androidx.fragment.app.a1_2
import com.google.android.material.behavior.SwipeDismissBehavior
import df.r0_2
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Job
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import app.tasks2.b_2
import app.tasks2.g_2
import app.tasks2.o_2
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture

/**
 * Runs one of several small tasks; [kind] selects which one and how
 * [payload] and [extra] are read.
 */
class MultiTaskRunnable(
    val kind: Int,
    var payload: Any?,
    val extra: Any?,
) : Runnable {

    constructor(kind: Int, extra: Any?, flag: Boolean, payload: Any?) : this(kind, payload, extra)

    constructor(controller: androidx.fragment.app.k, pending: ArrayList<*>, operation: a1_2) :
        this(2, pending, operation)

    constructor(behavior: SwipeDismissBehavior<*>, view: View, flag: Boolean) : this(22, view, behavior)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (this.kind) {
            // Kind 0 delivers the outcome of the Future in payload to the FutureCallback in extra.
            // Failures go to o and a value goes to i, and each path returns after exactly one of
            // the two calls.
            0 -> {
                val task = extra as FutureCallback<Any?>
                val future = this.payload as Future<*>
                // Only futures marked with InternalFutureFailureAccess take the shortcut. When no
                // stored throwable is found, control falls through to the general read below, so
                // such a future is then handled like any other.
                if (future is com.google.common.util.concurrent.internal.InternalFutureFailureAccess) {
                    val completed = future as o_2<*>
                    // Fast path: take the failure straight from a completed trusted future.
                    var trustedFailure: Throwable? = null
                    if (completed is g_2<*>) {
                        val o = completed.h
                        if (o is b_2) {
                            trustedFailure = o.a
                        }
                    }
                    if (trustedFailure != null) {
                        task.o(trustedFailure)
                        return
                    }
                }
                val value: Any?
                try {
                    // An ExecutionException is unwrapped so the callback sees the task's own
                    // cause. Runtime exceptions and errors raised by the read itself are passed on
                    // as they are.
                    value = w5.e_2.z(future)
                } catch (e: ExecutionException) {
                    task.o(e.cause)
                    return
                } catch (e: RuntimeException) {
                    task.o(e)
                    return
                } catch (e: Error) {
                    task.o(e)
                    return
                }
                task.i(value)
            }
            1 -> {
                val target = this.payload as ad.f_2
                (target as ad.e_2).g(this.extra as ad.b_2, vb.w.a)
            }
            2 -> {
                val visibleOperations = this.payload as ArrayList<Any?>
                val operation = this.extra as a1_2
                // The operation is removed before it is acted on, so a second run for the same
                // operation finds it gone and does nothing.
                if (visibleOperations.contains(operation)) {
                    visibleOperations.remove(operation)
                    val view = operation.c.L
                    androidx.compose.runtime.changelist.a_2.a(operation.a, view)
                }
            }
            // Kind 3 takes the continuation that w5.e_2.E returns for payload and resumes it with
            // extra as the exception.
            3 -> {
                w5.e_2.E(payload as kotlin.coroutines.Continuation<Any?>)
                    .resumeWithException(extra as Exception)
            }
            // Kind 4 passes each queued bundle, the "extra_session_binder" key and the token's
            // binder to q0.e_2.b, then empties the queue. The clear also runs when the token has
            // no binder yet, and the session token is set on the service in every case.
            4 -> {
                val impl = extra as a3.n_2
                val token = this.payload as MediaSessionCompat.Token
                val rootExtras = impl.i as ArrayList<*>
                if (!rootExtras.isEmpty()) {
                    val binder: IInterface? = token.a()
                    if (binder != null) {
                        val size = rootExtras.size
                        var index = 0
                        while (index < size) {
                            val bundle = rootExtras[index]
                            index++
                            q0.e_2.b(bundle as Bundle, "extra_session_binder", binder.asBinder())
                        }
                    }
                    rootExtras.clear()
                }
                (impl.j as android.service.media.MediaBrowserService).setSessionToken(token.i as MediaSession.Token)
            }
            5 -> {
                (payload as g0.e_2).a = extra
            }
            6 -> {
                (payload as Application).unregisterActivityLifecycleCallbacks(extra as g0.e_2)
            }
            // Method.invoke wraps anything the target throws in InvocationTargetException, which
            // lands in the second catch and is logged. Only a RuntimeException of exactly that
            // class whose message starts with "Unable to stop" is rethrown. Other
            // RuntimeExceptions, including subclasses, are dropped without logging.
            7 -> {
                val token = extra
                val activityThread = payload
                try {
                    val performStopActivity: Method? = g0.f_2.d
                    if (performStopActivity != null) {
                        performStopActivity.invoke(activityThread, token, false, "AppCompat recreation")
                    } else {
                        g0.f_2.e.invoke(activityThread, token, false)
                    }
                } catch (e: RuntimeException) {
                    if (e.javaClass == RuntimeException::class.java && e.message != null && e.message!!.startsWith(
                            "Unable to stop"
                        )
                    ) {
                        throw e
                    }
                } catch (e: Throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e)
                }
            }
            // Kind 8 always ends in the catch block, which hands the freshly thrown exception to
            // the j method of payload.
            8 -> {
                try {
                    // The worker provides no foreground info, so the future always fails.
                    throw IllegalStateException(
                        "Expedited WorkRequests require a Worker to provide an implementation for \n `getForegroundInfo()`"
                    )
                } catch (throwable: Throwable) {
                    (payload as y5.j_2<*>).j(throwable)
                }
            }
            // Kind 9 acts only while worker.w.h is not a y5.a_2. It waits on payload with get,
            // then logs and passes worker.k.d() to worker.w.k. If get or any later step throws,
            // the throwable goes to worker.w.j instead.
            9 -> {
                val worker = this.extra as o5.t_2
                if (worker.w.h !is y5.a_2) {
                    try {
                        (this.payload as ListenableFuture<*>).get()
                        n5.p_2.d().a(o5.t_2.y, "Starting work for " + worker.j.c)
                        worker.w.k(worker.k.d())
                    } catch (e: Throwable) {
                        worker.w.j(e)
                    }
                }
            }
            // Kind 10 stores the result read from worker.w in worker.m. A null result is logged
            // and leaves m untouched. Cancellation is logged with Log.i only when logger.a is at
            // most 4, while interruption and execution failures go through the logger's c. Other
            // throwables propagate, and the finally block calls worker.b() on every path,
            // including the early return.
            10 -> {
                val tag = payload as String
                val worker = extra as o5.t_2
                val j2 = worker.j
                try {
                    try {
                        val result = worker.w.get() as androidx.work.ListenableWorker.Result?
                        if (result == null) {
                            n5.p_2.d().b(
                                o5.t_2.y,
                                j2.c + " returned a null result. Treating it as a failure."
                            )
                            return
                        }
                        n5.p_2.d().a(o5.t_2.y, j2.c + " returned a " + result + ".")
                        worker.m = result
                    } catch (e: CancellationException) {
                        val logger = n5.p_2.d()
                        if (logger.a <= 4) {
                            Log.i(o5.t_2.y, "$tag was cancelled", e)
                        }
                    } catch (e: InterruptedException) {
                        n5.p_2.d().c(o5.t_2.y, "$tag failed because it threw an exception/error", e)
                    } catch (e: ExecutionException) {
                        n5.p_2.d().c(o5.t_2.y, "$tag failed because it threw an exception/error", e)
                    }
                } finally {
                    worker.b()
                }
            }
            11 -> {
                val workSpec = payload as androidx.work.impl.model.WorkSpec
                n5.p_2.d().a(p5.a_2.e, "Scheduling work " + workSpec.a)
                (extra as p5.a_2).a.e(workSpec)
            }
            12 -> {
                (extra as Drawable.Callback).invalidateDrawable(payload as Drawable)
            }
            13 -> {
                (extra as r.o_2).c0.getClientCallback().b(payload as androidx.biometric.BiometricPrompt.AuthenticationResult)
            }
            // Kind 14 delivers the typeface only if the holder still has a callback in i;
            // otherwise the result is dropped.
            14 -> {
                val holder = payload as a3.k
                val result = extra as Typeface
                val fontCallback = holder.i as androidx.core.content.res.ResourcesCompat.FontCallback?
                if (fontCallback != null) {
                    fontCallback.onFontRetrieved(result)
                }
            }
            15 -> {
                val consumer = payload as androidx.core.util.Consumer<Any?>
                val result = extra
                consumer.accept(result)
            }
            // Kinds 16 and 17 swap roles. Kind 16 takes the continuation from extra and the
            // dispatcher from payload. Kind 17 takes the continuation from payload and its
            // argument from extra.
            16 -> {
                (this.extra as kotlinx.coroutines.CancellableContinuation<*>).B(this.payload as ExecutorCoroutineDispatcher)
            }
            17 -> {
                (this.payload as kotlinx.coroutines.CancellableContinuation<*>).B(this.extra as tc.d_2)
            }
            // The spec is looked up under processor.k's lock, and that lock is released before the
            // dispatcher's lock is taken, so this branch never holds both at once. Only a spec
            // whose b() is true is started. The spec and its job are stored in m and n under the
            // same k0 key inside one synchronized block, so both maps change together.
            18 -> {
                val dispatcher = this.extra as v5.b_2
                val processor = dispatcher.h.f
                val id = this.payload as String
                var request: androidx.work.impl.model.WorkSpec? = null
                synchronized(processor.k) {
                    val wrapper = processor.c(id)
                    if (wrapper != null) {
                        request = wrapper.j
                    }
                }
                val workSpec = request
                if (workSpec != null && workSpec.b()) {
                    synchronized(dispatcher.j) {
                        dispatcher.m.put(oc.t_2.k0(workSpec), workSpec)
                        val job: Job = s5.h_2.a(dispatcher.o, workSpec, dispatcher.i.b, dispatcher)
                        dispatcher.n.put(oc.t_2.k0(workSpec), job)
                    }
                }
            }
            // A cancelled future calls the continuation's j with null without reading the future.
            // An ExecutionException is unwrapped so the continuation receives the original cause.
            // Other exceptions from x.g_2.f escape run.
            19 -> {
                val continuation = this.extra as kotlinx.coroutines.CancellableContinuation<Any?>
                val future: Future<*> = this.payload as ListenableFuture<*>
                if (future.isCancelled) {
                    continuation.j(null)
                } else {
                    try {
                        continuation.resume(x.g_2.f(future))
                    } catch (e: ExecutionException) {
                        continuation.resumeWithException(e.cause!!)
                    }
                }
            }
            // Kind 20 calls payload's a() while holding payload's l lock, in finally. a()
            // therefore still happens when the task in extra throws, and that exception still
            // propagates afterwards.
            20 -> {
                try {
                    (this.extra as Runnable).run()
                } finally {
                    synchronized((this.payload as x5.n_2).l) {
                        (this.payload as x5.n_2).a()
                    }
                }
            }
            // A null ForegroundInfo throws inside the try, so it reaches worker.h.j just like
            // failures from get or from the scheduling steps. On success, the new y5.j_2 is
            // wrapped in an f2.j_2 task, submitted through notificationUpdater.a.a, and then
            // passed to worker.h.k.
            21 -> {
                val worker = extra as x5.s_2
                if (worker.h.h !is y5.a_2) {
                    try {
                        val foregroundInfo = (this.payload as y5.j_2<*>).get() as androidx.work.ForegroundInfo?
                        if (foregroundInfo == null) {
                            throw IllegalStateException(
                                "Worker was marked important (" + worker.j.c + ") but did not provide ForegroundInfo"
                            )
                        }
                        n5.p_2.d().a(x5.s_2.n, "Updating notification for " + worker.j.c)
                        val foregroundFuture = worker.h
                        val notificationUpdater = worker.l
                        val context: Context = worker.i
                        val id: UUID = worker.k.id
                        val operation = y5.j_2<Void>()
                        notificationUpdater.a.a(
                            f2.j_2(notificationUpdater, operation, id, foregroundInfo, context, 2)
                        )
                        foregroundFuture.k(operation)
                    } catch (e: Throwable) {
                        worker.h.j(e)
                    }
                }
            }
            // Kind 22 reposts itself on the view through l0_2.m while the drag helper's f()
            // returns true. It stops once f() is false or the helper is null.
            22 -> {
                val dragHelper = (this.extra as SwipeDismissBehavior<*>).a
                if (dragHelper != null && dragHelper.f()) {
                    l0_2.m(this.payload as View, this)
                }
            }
            else -> {
                // Any other kind drains tasks. It runs payload, sends a thrown error to sc.e0_2.t
                // instead of stopping, and asks O() for the next task, returning when there is
                // none.
                val dispatcher = this.extra as xc.i_2
                var runCount = 0
                do {
                    try {
                        (this.payload as Runnable).run()
                    } catch (e: Throwable) {
                        sc.e0_2.t(zb.j_2.h, e)
                    }
                    val next = dispatcher.O() ?: return
                    // payload is rebound before the loop test. If the loop then exits, this
                    // runnable is dispatched again already holding the pending task, so that task
                    // runs next rather than being lost.
                    this.payload = next
                    // After 16 tasks, give the thread back if the underlying dispatcher asks for it.
                } while (++runCount < 16 || !dispatcher.h.isDispatchNeeded(dispatcher))
                dispatcher.h.dispatch(dispatcher, this)
            }
        }
    }

    /**
     * Only kind 0 gets a custom string. It builds an r0_2 helper named after this class, links a
     * new w5.d_2 holding the callback after helper.k, makes that holder the new helper.k, and
     * returns the helper's string. Every other kind falls back to Object's default.
     */
    override fun toString(): String {
        when (this.kind) {
            0 -> {
                val helper = r0_2(MultiTaskRunnable::class.java.simpleName, 20)
                val callback = (this.extra as FutureCallback<*>)
                val holder = w5.d_2(17)
                (helper.k as w5.d_2).j = holder
                helper.k = holder
                holder.i = callback
                return helper.toString()
            }
            else -> return super.toString()
        }
    }

}
