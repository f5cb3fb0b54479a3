/*
 * Runs about thirty unrelated coroutine bodies through one SuspendLambda class, with the body
 * chosen by the integer `kind`. These bodies include widget action callbacks, paging loads, image
 * requests, link health checks, metadata extraction, audio playback and flow relays. A caller
 * builds an instance through one of the constructors, then calls `invoke`. `invoke` calls `create`
 * to copy `kind`, `captured` and possibly `receiver` into a fresh instance, and starts that copy's
 * `invokeSuspend` with `Unit`. Each body is a state machine keyed on `label`: 0 is the first entry
 * and higher values are resume points after a suspension. Any other label throws. Between
 * suspensions, `receiver` is often reused to carry a local value such as a painter, a scope or a
 * consumer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.tasks

import app.adapters.n_2
import actions.PlayerAction
import actions.SuspendAction
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.util.Log
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.layout.ContentScale
import androidx.datastore.preferences.protobuf.e1_2
import audio.AudioHandler
import c6.k
import callbacks.ListenerRunnable
import com.elnodor.data.local.entity.LinkEntity
import com.elnodor.data.worker.LinkHealthCheckWorker
import com.elnodor.domain.model.AudioMedia
import com.elnodor.presentation.add.AddLinkViewModel
import com.elnodor.presentation.add.IoBlock
import com.elnodor.presentation.add.SnackbarCollector
import com.elnodor.presentation.collections.RelayCollector
import com.elnodor.presentation.edit.EditLinkViewModel
import com.elnodor.presentation.tags.TagsViewModel
import com.elnodor.presentation.todo.DeferredAction
import app.data.dao.LinkDaoImpl
import dao.QueryCallable
import e1.m_2
import e1.r_2
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.a0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import links.FirstCollector
import links.HealthCheckTask
import app.repository.LinkRepositoryImpl
import links.ScopedBlock
import m6.q_2
import metadata.PageMetadata
import n5.p_2
import n6.f_2
import o5.s_2
import q1.n0_2
import resolver.ResolvedAudio
import sc.e0_2
import sc.m0_2
import androidx.paging.PagingData
import app.media.h1_2
import app.media.k0_2
import app.media.n1_2
import app.media.r1_2
import app.media.s1_2
import app.media.v1_2
import app.media.y1_2
import app.media.z0_2
import uc.u_2
import app.data.dao.v
import vc.c1_2
import vc.d1
import vc.t1_2
import ai.config.g_2
import wc.x_2

/**
 * As a `Function2`, the first argument of `invoke` becomes the per-call value that `create` may
 * store in `receiver`, and the second argument must be the completion continuation.
 */
class ContinuationTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    // Resume point of the state machine.
    @JvmField
    var label: Int = 0

    /**
     * Selects the body that runs in `invokeSuspend` and how `create` copies fields. Kinds 0–28
     * have their own branch. Any other value reaches the final `else` branch, and `create`
     * rewrites unknown kinds to 29 so the copy keeps landing there.
     */
    @JvmField
    val kind: Int

    /**
     * Fixed per instance and set only by the constructors; its runtime type depends on `kind` (a
     * view model, a flow, a block, a `Context`, and so on). Unlike `receiver`, it is never
     * reassigned while the state machine runs.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Used for kind 21. `receiver` stays null here and is filled by `create` with the value passed
     * to `invoke`, which the body then casts to a `FlowCollector`.
     */
    constructor(block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 21
        captured = block
    }

    /**
     * General form that copies `receiver` and `captured` as given. `create` uses it for kinds
     * whose receiver is fixed when the lambda is built, not per invocation.
     */
    constructor(receiver: Any?, captured: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        this.captured = captured
    }

    /**
     * Leaves `receiver` null. `create` uses this form for kind 9, where the body assigns
     * `receiver` itself, and for the kinds that take `receiver` from the `invoke` argument.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Used for kind 20: the channel goes into `receiver` and the producer block into `captured`,
     * so both survive the copy made in `create`.
     */
    constructor(channel: kotlinx.coroutines.channels.Channel<Any?>, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 20
        receiver = channel
        captured = block
    }

    // Runs a suspending call with this task as its continuation.
    private fun callSuspending(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Body of kind 14, with an `Intent` in `receiver` and a `Context` in `captured`. It validates
     * the intent's extras, then copies the parameter bundle into a fresh parameter map. It
     * instantiates the named callback class reflectively and suspends on its `onAction`. Every
     * failure except `CancellationException` is logged and swallowed, so the call returns `Unit`
     * instead of failing.
     */
    private fun runCallback(result: Result<Any?>): Any? {
        val intent = receiver as Intent
        // Label 1 means `onAction` suspended and has now resumed. A failure carried in `result` is
        // logged the same way as a failure during setup.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                result.getOrThrow()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
            }
            return Unit
        }
        // Only reached at label 0; rethrows a failure passed into the first resume before any
        // intent work starts.
        result.getOrThrow()
        try {
            val extras = intent.extras
                ?: throw IllegalArgumentException("The intent must have action parameters extras.")
            val parameters = extras.getBundle("ActionCallbackBroadcastReceiver:parameters")
                ?: throw IllegalArgumentException(
                    "The intent must contain a parameters bundle using extra: ActionCallbackBroadcastReceiver:parameters"
                )
            val actionParameters = xd.d_2.B()
            val values = actionParameters.a
            // Each bundle entry becomes a parameter key. A null value removes any earlier entry
            // for that key instead of storing null. For example, a bundle {a=1, b=null} leaves
            // only `a` in `values`.
            for (key in parameters.keySet()) {
                val parameterKey = p1.c_2(key)
                val value = parameters.get(key)
                values.get(parameterKey)
                if (value == null) {
                    values.remove(parameterKey)
                    continue
                }
                values.put(parameterKey, value)
            }
            // The checked-state extra is added only when the intent carries it, so an action
            // without a toggle never gets a false checked value.
            if (extras.containsKey("android.widget.extra.CHECKED")) {
                val checkedKey = r1.e_2.a
                val checked = extras.getBoolean("android.widget.extra.CHECKED")
                values.get(checkedKey)
                values.put(checkedKey, checked)
            }
            val workClass = extras.getString("ActionCallbackBroadcastReceiver:callbackClass")
                ?: throw IllegalArgumentException(
                    "The intent must contain a work class name string using extra: ActionCallbackBroadcastReceiver:callbackClass"
                )
            // Checked with `hasExtra` because `Bundle.getInt` returns 0 for a missing key, and 0
            // would otherwise be passed on as if it were a widget id.
            if (!intent.hasExtra("ActionCallbackBroadcastReceiver:appWidgetId")) {
                throw IllegalArgumentException(
                    "To update the widget, the intent must contain the AppWidgetId integer using extra: ActionCallbackBroadcastReceiver:appWidgetId"
                )
            }
            val appWidgetId = extras.getInt("ActionCallbackBroadcastReceiver:appWidgetId")
            // Set before the reflective work, so that if `onAction` suspends, the resume enters
            // the label-1 branch and not the setup again.
            label = 1
            val callbackType = r1.a_2::class.java
            // An unknown class name throws `ClassNotFoundException`. It lands in the `Throwable`
            // catch below and is only logged.
            val callbackClass = Class.forName(workClass)
            if (!callbackType.isAssignableFrom(callbackClass)) {
                throw IllegalStateException("Provided class must implement ActionCallback.")
            }
            // The callback class needs a public no-argument constructor. Any reflective failure
            // here is also logged, not rethrown.
            val callback = callbackClass.getDeclaredConstructor().newInstance() as r1.a_2?
                ?: throw NullPointerException(
                    "null cannot be cast to non-null type androidx.glance.appwidget.action.ActionCallback"
                )
            // The callback runs for the widget that sent the broadcast, with its parameters.
            val outcome = callSuspending {
                callback.onAction(captured as Context, androidx.glance.appwidget.AppWidgetId(appWidgetId), actionParameters)
            }
            // A suspended `onAction` hands control back to the caller. Otherwise the body falls
            // through to return `Unit`.
            if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
        }
        return Unit
    }

    /**
     * Body of kind 22: it attaches a listener built from the controller and scope to the
     * controller's tracker, then hands the scope and a closing action to `w5.e_2.h`. The closing
     * `DeferredAction` is built from the same controller and listener.
     */
    private fun observeAndCollect(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val scope = receiver as u_2
            val controller = captured as t5.c_2
            val listener = t5.b_2(controller, scope)
            val tracker = controller.a
            // Registration runs under the tracker's lock object `d`, so the membership check, the
            // first-listener setup and the initial delivery happen as one step.
            synchronized(tracker.d) {
                // `add` returns false for a listener already in the set, so a duplicate gets
                // neither the setup nor a second delivery of the state.
                if ((tracker.e as LinkedHashSet<Any?>).add(listener)) {
                    // A size of 1 right after adding means this is the first listener. Only then
                    // is the state read through `d()`, logged as the initial state, and `g()`
                    // called.
                    if ((tracker.e as LinkedHashSet<Any?>).size == 1) {
                        tracker.f = tracker.d()
                        p_2.d().a(u5.e_2.a, tracker.javaClass.simpleName + ": initial state = " + tracker.f)
                        tracker.g()
                    }
                    // Every newly added listener immediately receives the tracker's current `f`,
                    // whether or not it was the first.
                    listener.a(tracker.f)
                }
            }
            val onClose = DeferredAction(14, captured as t5.c_2, listener)
            // Label 1 marks the point after `w5.e_2.h`. Resuming there only rethrows a failure and
            // returns `Unit`.
            label = 1
            if (w5.e_2.h(scope, onClose, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Body of kind 25. It wraps the downstream collector and a fresh `a0_2` in a `FirstCollector`
     * and starts collecting `captured` with it. This call returns `COROUTINE_SUSPENDED` whatever
     * `collect` returns. The label-1 resume ends by throwing `e1_2(0)` after rethrowing any
     * failure in `result`.
     */
    private fun collectFlow(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
            throw e1_2(0)
        }
        result.getOrThrow()
        val collector = receiver as FlowCollector<Any?>
        val found = a0_2()
        val upstream: c1_2 = captured as x_2
        val firstCollector = FirstCollector(found, collector)
        label = 1
        upstream.collect(firstCollector, this)
        return COROUTINE_SUSPENDED
    }

    /**
     * Body of kind 26: it passes the scope in `receiver` and this continuation to `f` on the
     * object in `captured`, then returns `Unit` once that finishes.
     */
    private fun runWithReceiver(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val scope = receiver as u_2
            val channelFlow = captured as wc.d_2
            label = 1
            if (channelFlow.f(scope, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Body of kind 27: it hands the collector from `receiver` to `j` on the object in `captured`
     * and completes with `Unit` after it.
     */
    private fun collectWith(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val collector = receiver as FlowCollector<Any?>
            val operator = captured as wc.e_2
            label = 1
            if (operator.j(collector, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Builds the instance that `invoke` runs. The first group keeps the original `receiver` and
     * ignores `value`. Kinds 9, 20 and 21 use their dedicated constructors. The last listed group
     * and unknown kinds store `value` in `receiver`. For example, kind 28 created with value 5
     * yields a copy whose body emits 5, while an unknown kind such as 40 becomes 29.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0, 3, 4, 5, 6, 7, 10, 13, 14, 16, 18, 19 -> ContinuationTask(receiver, captured, continuation, kind)
            9 -> ContinuationTask(captured, continuation, 9)
            20 -> ContinuationTask(receiver as kotlinx.coroutines.channels.Channel<Any?>, captured as Function2<Any?, Any?, Any?>, continuation)
            21 -> ContinuationTask(captured as Function2<Any?, Any?, Any?>, continuation).also { it.receiver = value }
            1, 2, 8, 11, 12, 15, 17, 22, 23, 24, 25, 26, 27, 28 ->
                ContinuationTask(captured, continuation, kind).also { it.receiver = value }
            else -> ContinuationTask(captured, continuation, 29).also { it.receiver = value }
        }
    }

    /**
     * Always starts the fresh copy from `create` and never this instance. For kinds 3, 4 and 25,
     * the caller always gets `COROUTINE_SUSPENDED`, and for kind 14 always `Unit`, whatever
     * `invokeSuspend` returned. Every other kind passes the body's result through unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = create(p1, p2 as Continuation<*>) as ContinuationTask
        return when (kind) {
            3, 4, 25 -> {
                task.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }

            14 -> {
                task.invokeSuspend(Result.success(Unit))
                Unit
            }

            else -> task.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Body of kind 28: it emits the single value held in `receiver` into the collector in
     * `captured`, then returns `Unit`.
     */
    private fun emitValue(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val value = receiver
            val collector = captured as FlowCollector<Any?>
            label = 1
            if (callSuspending { collector.emit(value) } === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Dispatches on `kind` to one state machine. Within each branch, label 0 first rethrows any
     * failure in `result` and then does the setup. Each label stored before a suspending call
     * names the branch that handles the resumed value.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                // Kind 0: loads one page for the parameters in `captured` from the source in
                // `receiver`. Any `Exception`, whether thrown while loading, carried in `result`
                // or from the final cast, is returned as `s1_2(e)` instead of being thrown.
                val params = captured as r1_2
                val source = receiver as v
                val loaded: Any?
                if (label == 0) {
                    result.getOrThrow()
                    val observer = source.e
                    val db = source.c
                    // The compare-and-set lets only the first load that flips the flag register
                    // the observer with the database tracker. Later loads of the same source skip
                    // registration.
                    if ((observer.d as AtomicBoolean).compareAndSet(false, true)) {
                        val tracker = db.e
                        tracker.a(b5.b_2(tracker, observer))
                    }
                    val itemCount = source.d.get()
                    loaded = try {
                        // A stored count of -1 sends the load to `v.a`, which may suspend and
                        // resume at label 1. Any other count goes to `v.b`, which is called
                        // without this continuation.
                        if (itemCount == -1) {
                            label = 1
                            v.a(source, params, this)
                        } else {
                            label = 2
                            v.b(source, params, itemCount)
                        }
                    } catch (e: Exception) {
                        return s1_2(e)
                    }
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    loaded = try {
                        result.getOrThrow()
                    } catch (e: Exception) {
                        return s1_2(e)
                    }
                }
                return try {
                    // A loaded value that is not a `v1_2` throws `ClassCastException`, which the
                    // catch turns into `s1_2`.
                    loaded as v1_2
                } catch (e: Exception) {
                    s1_2(e)
                }
            }

            1 -> {
                // Kind 1: builds and runs an image request for the painter in `captured`. While
                // suspended, `receiver` holds the painter in place of the original request, so
                // label 1 reads the painter back from there.
                var painter = captured as c6.p_2
                val executed: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    painter = receiver as c6.p_2
                    executed = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val request = receiver as m6.i_2
                    val imageLoader = painter.u.value as b6.j_2
                    val builder = m6.i_2.a(request)
                    builder.d = c6.n_2(painter)
                    builder.c()
                    val defined = request.z
                    // Listener and size-related settings from the painter are added only where the
                    // original request left them undefined, so explicit request values win.
                    if (defined.a == null) {
                        builder.n = c6.n_2(painter)
                        builder.c()
                    }
                    if (defined.b == null) {
                        val contentScale = painter.p
                        // `ContentScale.Fit` and `Inside` map to `FIT`; every other scale, such as
                        // `Crop`, maps to `FILL`.
                        builder.o = if (contentScale == ContentScale.Fit || contentScale == ContentScale.Inside) {
                            f_2.FIT
                        } else {
                            f_2.FILL
                        }
                    }
                    // Precision is forced to `INEXACT` unless the request explicitly asked for
                    // `EXACT`.
                    if (defined.d != n6.d_2.EXACT) {
                        builder.f = n6.d_2.INEXACT
                    }
                    val updatedRequest = builder.a()
                    receiver = painter
                    label = 1
                    executed = e0_2.l(b6.g_2(updatedRequest, imageLoader, null, 0), this)
                    if (executed === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A `q_2` result and an `m6.e_2` result are each wrapped with the painter's
                // conversion of their content. For `m6.e_2`, a null drawable gives a null painter.
                // Any other result type throws `e1_2(0)`.
                val imageResult = executed as m6.j_2
                if (imageResult is q_2) {
                    return k(painter.a(imageResult.a), imageResult)
                }
                if (imageResult !is m6.e_2) {
                    throw e1_2(0)
                }
                val drawable = imageResult.a
                return c6.i_2(if (drawable != null) painter.a(drawable) else null, imageResult)
            }

            2 -> {
                // Kind 2: runs a health-check pass for the worker in `captured`. Label 1 resumes
                // with the queried links, and label 2 resumes after all checks finished. Any
                // `Exception` is printed and turned into `n5.l()`.
                val worker = captured as LinkHealthCheckWorker
                if (label == 0) {
                    result.getOrThrow()
                } else if (label != 1 && label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // At label 2 the scope is no longer needed and `receiver` was cleared, so it is
                // read only before the checks are launched.
                val scope = if (label != 2) receiver as CoroutineScope else null
                try {
                    if (label != 2) {
                        val links: Any?
                        if (label == 0) {
                            // Links whose last check is older than 43,200,000 ms, which is twelve
                            // hours, or that were never checked are selected, oldest first.
                            val cutoff = System.currentTimeMillis() - 43200000L
                            val linkDao = worker.linkDao
                            receiver = scope
                            label = 1
                            val daoImpl = linkDao as LinkDaoImpl
                            val query = s_2.g(
                                2,
                                "\n        SELECT * FROM links \n        WHERE url NOT LIKE 'note://%'\n        AND url NOT LIKE 'https://app.example/note/%'\n        AND url NOT LIKE 'https://app.example/config/%'\n        AND url NOT LIKE 'https://app.example/todo/%'\n        AND excluded_from_health_check = 0\n        AND (last_health_check < ? OR last_health_check IS NULL)\n        ORDER BY last_health_check ASC\n        LIMIT ?\n    "
                            )
                            query.k(1, cutoff)
                            // The row limit is bound to `Int.MAX_VALUE`, so in practice every
                            // matching row is returned.
                            query.k(2, Int.MAX_VALUE.toLong())
                            val signal = CancellationSignal()
                            links = a.a_2.E(daoImpl.database, signal, QueryCallable(daoImpl, query, 5), this)
                            if (links === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            links = result.getOrThrow()
                        }
                        val linkList = links as List<*>
                        // No stale links, or none passing `shouldCheck`, ends the run at once with
                        // `Result.a()` without launching anything.
                        if (linkList.isEmpty()) {
                            return androidx.work.ListenableWorker.Result.a()
                        }
                        val toCheck = ArrayList<Any?>()
                        for (link in linkList) {
                            if (LinkHealthCheckWorker.shouldCheck(worker, link as LinkEntity)) {
                                toCheck.add(link)
                            }
                        }
                        if (toCheck.isEmpty()) {
                            return androidx.work.ListenableWorker.Result.a()
                        }
                        // One `HealthCheckTask` is launched per remaining link in the worker's
                        // scope, each given the same `bd.i_2(10)` object and its own entity.
                        val semaphore = bd.i_2(10)
                        val jobs = ArrayList<Any?>(toCheck.size)
                        var index = 0
                        val size = toCheck.size
                        while (index < size) {
                            val entity = toCheck[index] as LinkEntity
                            index++
                            jobs.add(e0_2.g(3, HealthCheckTask(semaphore, worker, entity, null), scope, null))
                        }
                        // `receiver` is cleared before suspending on `e0_2.h` over the jobs, so
                        // the scope is not held while waiting.
                        receiver = null
                        label = 2
                        if (e0_2.h(jobs, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        result.getOrThrow()
                    }
                    return androidx.work.ListenableWorker.Result.a()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return n5.l()
                }
            }

            3 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Kind 3: collects the add view model's error messages into a snackbar
                    // collector (variant 0). If collection ever returns, either directly or on
                    // resume, the branch throws `e1_2(0)`.
                    val aiErrorMessage = (receiver as AddLinkViewModel).aiErrorMessage
                    val collector = SnackbarCollector(captured as SnackbarHostState, 0)
                    label = 1
                    if (callSuspending { aiErrorMessage.collect(collector) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                throw e1_2(0)
            }

            4 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Kind 4: mirrors kind 3 for the edit view model, with collector variant 1.
                    val aiErrorMessage = (receiver as EditLinkViewModel).aiErrorMessage
                    val collector = SnackbarCollector(captured as SnackbarHostState, 1)
                    label = 1
                    if (callSuspending { aiErrorMessage.collect(collector) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                throw e1_2(0)
            }

            5 -> {
                // Kind 5: extracts page metadata for the URL in `captured`. Label 1 resumes with
                // the extraction result, label 2 after the success message, and label 3 after the
                // error message. `_isExtractingMetadata` is set true on entry and reset to false
                // on every normal or throwing exit.
                val viewModel = receiver as EditLinkViewModel
                if (label == 0) {
                    result.getOrThrow()
                    viewModel._isExtractingMetadata.value = true
                } else if (label != 1 && label != 2 && label != 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (label == 3) {
                        result.getOrThrow()
                    } else {
                        try {
                            if (label == 2) {
                                result.getOrThrow()
                            } else {
                                val extracted: Any?
                                if (label == 0) {
                                    val extractor = viewModel.metadataExtractor
                                    val url = captured as String
                                    label = 1
                                    // Extraction runs through `e0_2.I` on `m0_2.c` with an
                                    // `IoBlock` holding the URL and the extractor.
                                    extracted = e0_2.I(m0_2.c, IoBlock(url, extractor, null, 14), this)
                                    if (extracted === COROUTINE_SUSPENDED) {
                                        return COROUTINE_SUSPENDED
                                    }
                                } else {
                                    extracted = result.getOrThrow()
                                }
                                val page = extracted as PageMetadata
                                val title = page.title
                                val description = page.description
                                // Title and description replace the current values only when
                                // non-blank, so an empty extraction keeps whatever the user had. A
                                // kept description gets a fixed prefix.
                                if (title != null && !title.isBlank()) {
                                    viewModel.title.value = page.title
                                }
                                if (description != null && !description.isBlank()) {
                                    viewModel.description.value = "\ud83d\udd16 " + description
                                }
                                val messages = viewModel._aiErrorMessage
                                label = 2
                                if (callSuspending {
                                        messages.emit("M\u00e9tadonn\u00e9es r\u00e9cup\u00e9r\u00e9es (Mode Classique)")
                                    } === COROUTINE_SUSPENDED
                                ) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                        } catch (e: Exception) {
                            // An `Exception` from extraction or the success emit is reported as a
                            // message. A null `e.message` appears as the text "null" through
                            // string concatenation.
                            val messages = viewModel._aiErrorMessage
                            val message = "Erreur r\u00e9cup\u00e9ration classique: " + e.message
                            label = 3
                            if (callSuspending { messages.emit(message) } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                } catch (t: Throwable) {
                    // Resets the flag before rethrowing, so a failed or cancelled extraction does
                    // not leave the loading state stuck at true.
                    viewModel._isExtractingMetadata.value = false
                    throw t
                }
                viewModel._isExtractingMetadata.value = false
                return Unit
            }

            6 -> {
                // Kind 6: loads the links for the tag in `captured`, with `_isLoadingLinks` true
                // while the repository call runs.
                val viewModel = receiver as TagsViewModel
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    outcome = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    viewModel._isLoadingLinks.value = true
                    val repository = viewModel.linkRepository
                    val tag = captured as String
                    label = 1
                    outcome = callSuspending { (repository as LinkRepositoryImpl).getLinksByTag(tag) }
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val links = outcome as Result<Any?>
                // A failed `Result` clears the list to empty instead of keeping the previous tag's
                // links. Either way the loading flag is reset afterwards.
                if (links.exceptionOrNull() == null) {
                    viewModel._tagLinks.value = links.getOrNull() as List<Nothing>
                } else {
                    viewModel._tagLinks.value = emptyList()
                }
                viewModel._isLoadingLinks.value = false
                return Unit
            }

            7 -> {
                // Kind 7: sends the request in `captured` through the client in `receiver`. The
                // outcome of `b`, suspended or not, is returned directly, and a later resume
                // returns the delivered value unchanged.
                val client = receiver as da.c_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val job = client.coroutineContext[Job]
                // A missing or inactive `Job` in the client's context means it was shut down. The
                // request is refused with `ba.j_2` before anything is sent.
                if (job == null || !job.isActive) {
                    throw ba.j_2("Client already closed", 1)
                }
                val request = captured as ka.e_2
                label = 1
                return (client as ea.e_2).b(request, this)
            }

            8 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Kind 8: passes the migration list and the initializer to `w5.e_2.e` and
                    // returns `Unit` once that completes.
                    val initializer = receiver as r_2
                    val migrations = captured as List<*>
                    label = 1
                    if (w5.e_2.e(migrations, initializer, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            9 -> {
                // Kind 9: a consumer loop driven by the atomic counter `k_2`. Each pass receives
                // from the channel, hands the message to the consumer and decrements the counter,
                // and the loop ends when the counter reaches 0. For example, a counter of 2 with
                // no other changes handles exactly two messages.
                val actor = captured as g_2
                val remaining = actor.k_2 as AtomicInteger
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                    } else {
                        // Label 1 resumes with a received message. The consumer saved in
                        // `receiver` then handles it before the counter is decremented, matching
                        // the order in the loop below.
                        val consumer = receiver as m_2
                        val message = result.getOrThrow()
                        receiver = null
                        label = 2
                        if (consumer.invoke(message, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    if (remaining.decrementAndGet() == 0) {
                        return Unit
                    }
                } else {
                    result.getOrThrow()
                    // Entering with a counter of 0 or less fails the check, so the loop only
                    // starts when at least one message is owed.
                    if (remaining.get() <= 0) {
                        throw IllegalStateException("Check failed.")
                    }
                }
                while (true) {
                    // Called at the top of every pass with the actor scope's context before the
                    // next receive.
                    e0_2.n((actor.h as CoroutineScope).coroutineContext)
                    val consumer = actor.i as m_2
                    val channel = actor.j as kotlinx.coroutines.channels.Channel<Any?>
                    receiver = consumer
                    label = 1
                    val message = channel.g(this)
                    if (message === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    receiver = null
                    label = 2
                    if (consumer.invoke(message, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    if (remaining.decrementAndGet() == 0) {
                        return Unit
                    }
                }
            }

            // Kind 10: resolves the media URL through `e0_2.I` on `m0_2.c`, then plays the
            // resolved audio. Any `Exception` is logged with the URL, and `isLoading` in the
            // player state is cleared instead of being rethrown.
            10 -> {
                val media = captured as AudioMedia
                val handler = receiver as AudioHandler
                if (label == 0) {
                    result.getOrThrow()
                } else if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val resolvedValue: Any?
                    if (label == 0) {
                        val resolver = handler.resolver
                        val url = media.url
                        label = 1
                        resolvedValue = e0_2.I(m0_2.c, IoBlock(resolver, url, null, 5), this)
                        if (resolvedValue === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        resolvedValue = result.getOrThrow()
                    }
                    val resolved = resolvedValue as ResolvedAudio
                    Log.d("AudioHandler", "Resolved: " + resolved.url + " (mime=" + resolved.mimeType + ")")
                    val play = PlayerAction(16, media, resolved)
                    val player = handler.player
                    // With a connected player, playback is applied at once. Otherwise the
                    // controller is connected, and the same `PlayerAction` is queued as a listener
                    // on the controller future. If that future is null, nothing is queued.
                    if (player != null) {
                        play.invoke(player)
                        return Unit
                    }
                    handler.connectController()
                    val controllerFuture = handler.controllerFuture
                    controllerFuture?.a(ListenerRunnable(6, handler, play), y7.q_2.INSTANCE)
                    return Unit
                } catch (e: Exception) {
                    Log.e("AudioHandler", "Failed to resolve/play: " + media.url, e)
                    handler.playerState.update { it.copy(isLoading = false) }
                    return Unit
                }
            }

            11 -> {
                // Kind 11: copies the player position and duration into the player state every 500
                // ms while `e0_2.v(scope)` holds. Passes with no player skip the update but still
                // wait.
                val scope: CoroutineScope
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scope = receiver as CoroutineScope
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    scope = receiver as CoroutineScope
                }
                while (e0_2.v(scope)) {
                    val handler = captured as AudioHandler
                    val player = handler.player
                    if (player != null) {
                        handler.playerState.update { state ->
                            val position = player.x()
                            // Negative readings are clamped to 0: a position of -1 is stored as 0,
                            // while 1200 stays 1200. The same applies to the duration.
                            val currentPosition = if (position < 0L) 0L else position
                            val duration = player.k()
                            state.copy(
                                currentPosition = currentPosition,
                                duration = if (duration < 0L) 0L else duration,
                            )
                        }
                    }
                    // The scope is kept in `receiver` across the 500 ms wait so the label-1 resume
                    // can test it again.
                    receiver = scope
                    label = 1
                    if (e0_2.m(500L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            12 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Kind 12: removes the session for the key derived from `captured` and shuts
                    // it down. The label is set to 1 here, although no suspending call follows.
                    val sessions = receiver as x1.o_2
                    val key = q1.q_2.b((captured as q1.c_2).a)
                    label = 1
                    val session = sessions.a.remove(key) as x1.j_2?
                    if (session != null) {
                        session.c.j(null)
                        session.b.set(false)
                        (session as q1.m_2).l_2.cancel(null)
                    }
                }
                return Unit
            }

            13 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        result.getOrThrow()
                        return Unit
                    } catch (e: CancellationException) {
                        return Unit
                    } catch (e: Throwable) {
                        Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
                        return Unit
                    }
                }
                result.getOrThrow()
                // Kind 13: asks the manager built from the `Context` in `receiver` to update the
                // widget in `captured`. Cancellation returns `Unit` quietly, and any other failure
                // is logged, both on first entry and on resume.
                val context = receiver as Context
                val widget = captured as q1.q0_2
                try {
                    val manager = n0_2(context)
                    val provider = widget.b()
                    label = 1
                    if (manager.c(widget, provider, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return Unit
                } catch (e: CancellationException) {
                    return Unit
                } catch (e: Throwable) {
                    Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
                    return Unit
                }
            }

            // Kind 14 is handled by `runCallback`.
            14 -> return runCallback(result)

            15 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Kind 15: maps the upstream through `ra.h_2` and collects it into a `t4.b_2`
                    // built around the downstream collector and an `IntRef`. The `IntRef` starts
                    // at `Int.MIN_VALUE` before any element arrives.
                    val collector = receiver as FlowCollector<Any?>
                    val previous = Ref.IntRef()
                    previous.element = Int.MIN_VALUE
                    val upstream = (captured as n_2).k as t1_2
                    val operation = ra.h_2(2, 1, null)
                    val flow = n1_2(upstream, operation)
                    val downstream = t4.b_2(0, previous, collector)
                    label = 1
                    if (flow.collect(downstream, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            16 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Kind 16: collects the flow in `receiver` through a `t4.b_2` that wraps a
                    // relay (variant 3) and a fresh `IntRef` counter starting at 0.
                    val flow = receiver as Flow<Any?>
                    val relay = RelayCollector(captured as n_2, 3)
                    label = 1
                    val counter = Ref.IntRef()
                    if (callSuspending { flow.collect(t4.b_2(relay, counter)) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            17 -> {
                // Kind 17: builds a pipeline from the fetcher's upstream. It maps it, runs it
                // inside a `ScopedBlock` with a first `SuspendAction`, and wraps and maps it
                // again. It then combines it with a second `SuspendAction` and collects the result
                // into a `c6.m_2` bound to the scope in `receiver`.
                val fetcher = captured as k0_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = receiver as y1_2
                    val upstream = fetcher.c.j as s5.g_2
                    val operation = la.h_2(2, 1, null)
                    val flow = n1_2(operation, upstream)
                    val firstAction = SuspendAction(fetcher, null, 8)
                    val scoped = ScopedBlock(flow, firstAction, null, 10)
                    val wrapped = s5.g_2(scoped)
                    val mapped = t4.e_2(wrapped, 1)
                    val secondAction = SuspendAction(null, fetcher, 9)
                    val combined = t4.q_2.d(t4.o_2(mapped, secondAction, null, 1))
                    val collector = c6.m_2(scope, 1)
                    label = 1
                    if (callSuspending { combined.collect(collector) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            18 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Kind 18: relays values from the flow derived from field `g` of the object in
                    // `receiver` into the target in `captured` (relay variant 5).
                    val flow = d1.k((receiver as z0_2).g)
                    val relay = RelayCollector(captured as y1_2, 5)
                    label = 1
                    if (flow.collect(relay, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            19 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Kind 19: relays the flow `d` of the object in `receiver` into the channel in
                    // `captured` (relay variant 6).
                    val flow = (receiver as z0_2).d
                    val relay = RelayCollector(captured as kotlinx.coroutines.channels.Channel<Any?>, 6)
                    label = 1
                    if (callSuspending { flow.collect(relay) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            20 -> {
                // Kind 20: runs the producer block against the channel. A failure at any step,
                // including the final close, goes to `channel.k(e, false)`, and a normal finish
                // calls `channel.j(null)`. The body itself always returns `Unit`.
                val channel = receiver as kotlinx.coroutines.channels.Channel<Any?>
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        channel.k(e, false)
                        return Unit
                    }
                } else {
                    result.getOrThrow()
                    try {
                        val block = b6.g_2(channel, captured as Function2<Any?, Any?, Any?>, null)
                        label = 1
                        if (e0_2.l(block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        channel.k(e, false)
                        return Unit
                    }
                }
                try {
                    channel.j(null)
                    return Unit
                } catch (e: Throwable) {
                    channel.k(e, false)
                    return Unit
                }
            }

            21 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Kind 21: runs the block from `captured` inside a `ScopedBlock` tied to the
                    // collector that `create` put in `receiver`.
                    val collector = receiver as FlowCollector<Any?>
                    val block = ScopedBlock(collector, captured as Function2<Any?, Any?, Any?>, null)
                    label = 1
                    if (e0_2.l(block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Kind 22 is handled by `observeAndCollect`.
            22 -> return observeAndCollect(result)

            23 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Kind 23: hands the paging event in `receiver` to `p` on the accessor's `h`,
                    // wrapped in an `h1_2` built from the accessor and the event.
                    val event = receiver as PagingData<Any>
                    val accessor = (captured as u4.b_2).c
                    label = 1
                    if (accessor.h.p(h1_2(accessor, event, null, 0), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            24 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Kind 24: forwards every value of the flow in `captured` to a relay bound to
                    // the scope in `receiver` (variant 8).
                    val scope = receiver as u_2
                    val flow = captured as Flow<Any?>
                    val relay = RelayCollector(scope, 8)
                    label = 1
                    if (callSuspending { flow.collect(relay) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Kinds 25–28 each delegate to the helper with the matching body.
            25 -> return collectFlow(result)

            26 -> return runWithReceiver(result)

            27 -> return collectWith(result)

            28 -> return emitValue(result)

            else -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Kind 29 and any unknown kind: like kind 12, it removes and shuts down a
                    // session. Here the key is read directly from the captured session's `a_3` and
                    // not derived through `q1.q_2.b`.
                    val sessions = receiver as x1.o_2
                    val key = (captured as x1.j_2).a_3
                    label = 1
                    val session = sessions.a.remove(key) as x1.j_2?
                    if (session != null) {
                        session.c.j(null)
                        session.b.set(false)
                        (session as q1.m_2).l_2.cancel(null)
                    }
                }
                return Unit
            }
        }
    }
}
