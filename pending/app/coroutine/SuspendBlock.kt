/*
 * A single suspend lambda runs one of fourteen coroutine bodies against a target object, chosen by
 * kind. The bodies cover a full sync, Compose snapshot collection, several view-model loaders, a
 * session shutdown, a worker-to-future bridge, a widget receiver update and two flow runners. Each
 * body is a resumable state machine. It sets state before a suspending call, returns
 * COROUTINE_SUSPENDED if that call suspends, and on resume re-enters invokeSuspend with the call's
 * outcome so it can skip finished steps. create copies kind, target and, for kind 7, the id into a
 * fresh instance, and invoke runs that copy; kind 4 nests a kind 0 block on Dispatchers.IO.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import android.content.Context
import android.util.Log
import androidx.compose.runtime.snapshotFlow
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import app.channels.ChannelClosedException
import app.compose.SnapshotStateHolder
import app.compose.StateCollector
import app.dao.CollectionDaoImpl
import app.dao.DaoQueryCallable
import app.data.dao.ReminderDaoImpl
import app.importer.ViewModelHost
import app.media.CallbackFlow
import app.glance.RemoteItemsFactory
import app.glance.RoomQuery
import app.glance.WidgetManager
import app.lambda.LatestTransform
import app.repository.LinkRepositoryImpl
import app.repository.SnapshotBlock
import app.repository.SuspendLambdaCollector
import app.tasks.ContinuationTask
import app.tasks.PagedQueryCoroutine
import com.elnodor.presentation.add.ReceiversUpdate
import com.elnodor.presentation.collections.CollectionsViewModel
import com.elnodor.presentation.collections.ViewModelEmitter
import com.elnodor.presentation.dashboard.DashboardViewModel
import com.elnodor.presentation.feed.FeedViewModel
import com.elnodor.presentation.reminders.ReminderViewModel
import com.elnodor.presentation.tags.TagsUiState
import com.elnodor.presentation.tags.TagsViewModel
import com.elnodor.presentation.todo.TodoDetailViewModel
import java.io.Closeable
import java.io.IOException
import java.util.concurrent.ThreadPoolExecutor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.NopCollector
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext

// kind picks the block to run; state is the resume point, except for kind 7 where it holds the todo id.
class SuspendBlock : SuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    /**
     * The required type depends on kind, because each branch casts it on entry, so a mismatched
     * pair fails with ClassCastException the first time the block runs.
     */
    @JvmField
    val target: Any

    /**
     * Each branch writes this before its suspending call, so that on resume the branch knows which
     * step has already finished.
     */
    @JvmField
    var state: Int = 0

    constructor(target: TodoDetailViewModel, state: Int, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 7
        this.target = target
        this.state = state
    }

    /**
     * state stays 0, so the block starts at the first step of its branch.
     */
    constructor(target: Any, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.target = target
    }

    /**
     * The receiver value is ignored. A new instance per launch keeps the resume labels of separate
     * runs from overwriting each other.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        val continuation = completion as Continuation<Any?>
        if (kind == 7) {
            return SuspendBlock(target as TodoDetailViewModel, state, continuation)
        }
        return SuspendBlock(target, continuation, kind)
    }

    /**
     * p1 is the unused receiver and p2 the completion. Kinds other than 7 pass COROUTINE_SUSPENDED
     * back so the caller waits for the resume, while kind 7 always yields Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val block = create(p1, p2 as Continuation<*>) as SuspendBlock
        if (kind == 7) {
            block.invokeSuspend(Result.success(Unit))
            return Unit
        }
        return block.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Branches with a resume point reject any state outside their known labels, which signals
        // a resume without a prior start.
        when (kind) {
            // region sync
            0 -> {
                val sm = target as SyncManager
                // Labels: 0 means a fresh start, 1 means suspended in push, 2 means suspended in
                // pull.
                if (state != 0 && state != 1 && state != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On a fresh start a failed incoming result is rethrown outside the try, so it is
                // not turned into a SyncState.
                if (state == 0) {
                    result.getOrThrow()
                }
                try {
                    // Push runs before pull so local changes reach the server before server data
                    // is read back; state 1 makes a resume continue at the pull step.
                    if (state == 0) {
                        Log.d("SyncManager", "Démarrage de la synchronisation complète...")
                        state = 1
                        if (sm.pushPendingChanges(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        // On resume, rethrowing inside the try sends a failed push or pull into
                        // the catch blocks below, which map it to a SyncState.
                        result.getOrThrow()
                    }
                    // When resumed with state 2 the pull has finished, so this step is skipped and
                    // Success is returned.
                    if (state == 1) {
                        state = 2
                        if (sm.pullFromServer(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    Log.d("SyncManager", "Synchronisation terminée avec succès")
                    return SyncState.Success
                } catch (e: retrofit2.HttpException) {
                    var errorBody: String? = null
                    try {
                        // Only the first 500 characters of the body are kept, and a failure while
                        // reading it is swallowed so the HTTP error is still reported.
                        errorBody = e.response()?.errorBody()?.string()?.take(500)
                    } catch (ignore: Exception) {
                    }
                    val msg = buildString {
                        append("HTTP ${e.code()}")
                        if (!e.message.isNullOrBlank()) append(": ${e.message}")
                        if (!errorBody.isNullOrBlank()) append(" | $errorBody")
                    }
                    Log.e("SyncManager", "Erreur HTTP lors de la synchronisation", e)
                    return SyncState.Error(msg)
                } catch (e: IOException) {
                    Log.e("SyncManager", "Erreur réseau lors de la synchronisation", e)
                    return SyncState.NetworkError(e.message ?: "Network error")
                } catch (e: Exception) {
                    Log.e("SyncManager", "Erreur lors de la synchronisation", e)
                    return SyncState.Error("${e.javaClass.simpleName}: ${e.message}")
                }
            }
            // endregion
            // region collect
            1 -> {
                val holder = target as SnapshotStateHolder
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // snapshotFlow emits again whenever the Compose state read by its block
                    // changes, and transformLatest cancels the running inner transform when a
                    // newer snapshot arrives, so only the latest value's work completes.
                    val snapshots = snapshotFlow(SnapshotBlock(holder, 2))
                    val transform = ContinuationTask(holder, null, 1)
                    val latest = snapshots.transformLatest(LatestTransform(transform, null, 10))
                    val collector = StateCollector(holder, 0)
                    state = 1
                    // Collection normally suspends until the surrounding scope is cancelled; on
                    // resume, state 1 only rethrows a failure.
                    if (latest.collect(collector, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // endregion
            // region CollectionsViewModel
            2 -> {
                val vm = target as CollectionsViewModel
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume, a collect that failed surfaces here and only clears the loading
                    // flag.
                    try {
                        result.getOrThrow()
                        return Unit
                    } catch (e: Exception) {
                        vm._isLoading.value = false
                    }
                } else {
                    result.getOrThrow()
                    // Only the catch paths in this branch reset the flag to false.
                    vm._isLoading.value = true
                    try {
                        val collections = (vm.collectionDao as CollectionDaoImpl).getCollections()
                        val emitter = ViewModelEmitter(vm, 0)
                        state = 1
                        // The Room flow is collected through SuspendLambdaCollector wrapping the
                        // emitter; a normal return ends the branch.
                        if (collections.collect(SuspendLambdaCollector(1, emitter, vm), this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    } catch (e: Exception) {
                        vm._isLoading.value = false
                    }
                }
                return Unit
            }
            // endregion
            // region DashboardViewModel
            3 -> {
                val vm = target as DashboardViewModel
                // Labels: state n means loader n was started. Loaders run in a fixed order: stats,
                // tag stats, content types, then activity.
                if (state !in 0..4) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                // State 4 means the activity loader, the last one, has finished.
                if (state == 4) return Unit
                if (state == 0) {
                    state = 1
                    if (vm.loadStats(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // The <= checks let a resume continue from the next loader. Example: resuming with
                // state 2 skips stats and tags, sets 3 and calls loadContentTypeStats. No catch
                // exists, so any loader failure propagates.
                if (state <= 1) {
                    state = 2
                    if (vm.loadTagStats(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                if (state <= 2) {
                    state = 3
                    if (vm.loadContentTypeStats(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                state = 4
                if (vm.loadActivityData(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            // endregion
            // region FeedViewModel
            4 -> {
                val vm = target as FeedViewModel
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val localState = vm.syncManager
                    state = 1
                    // The nested kind 0 block has no completion of its own; withContext invokes it
                    // as a lambda, which creates a fresh copy. The SyncState it returns is
                    // ignored.
                    if (withContext(Dispatchers.IO, SuspendBlock(localState, null, 0), this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The sync branch turns Exceptions into SyncState values, so the trigger is bumped
                // after a failed sync too. Example: a trigger value of 3 becomes 4.
                vm._refreshTrigger.value = vm._refreshTrigger.value + 1
                return Unit
            }
            // endregion
            // region ReminderViewModel
            5 -> {
                val vm = target as ReminderViewModel
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume, any failure of the reminders collection clears the list to empty.
                    try {
                        result.getOrThrow()
                        return Unit
                    } catch (e: Exception) {
                        vm._remindersWithLinks.value = emptyList()
                        return Unit
                    }
                } else {
                    result.getOrThrow()
                    try {
                        val dao = vm.reminderDao as ReminderDaoImpl
                        // The query binds zero arguments and orders reminders newest first by
                        // remind_at.
                        val query = RoomSQLiteQuery.acquire("SELECT * FROM reading_reminders ORDER BY remind_at DESC", 0)
                        // Passing the table name makes Room re-run the query and emit again
                        // whenever reading_reminders changes; false means the query does not run
                        // in a transaction.
                        val reminders = CoroutinesRoom.createFlow(
                            dao.db,
                            false,
                            arrayOf("reading_reminders"),
                            DaoQueryCallable(dao, query, 1),
                        )
                        val emitter = ViewModelEmitter(vm, 1)
                        state = 1
                        if (reminders.collect(emitter, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return Unit
                    } catch (e: Exception) {
                        vm._remindersWithLinks.value = emptyList()
                        return Unit
                    }
                }
            }
            // endregion
            // region TagsViewModel
            6 -> {
                val vm = target as TagsViewModel
                val tagsResult: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume, the value delivered is getTags's own Result, not a failure of
                    // this coroutine.
                    tagsResult = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Loading is published before the fetch, so the UI shows it until Success or
                    // Error replaces it.
                    vm._uiState.value = TagsUiState.Loading
                    state = 1
                    tagsResult = (vm.linkRepository as LinkRepositoryImpl).getTags(this)
                    if (tagsResult == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                val tags = tagsResult as Result<List<String>>
                val exception = tags.exceptionOrNull()
                if (exception == null) {
                    // The sort is case-insensitive and stable. Example: ["beta", "Alpha", "alpha"]
                    // becomes ["Alpha", "alpha", "beta"], with equal-comparing names keeping their
                    // input order.
                    vm._uiState.value = TagsUiState.Success(
                        tags.getOrThrow().sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it })
                    )
                } else {
                    // The fallback text is used when the failure carries no message.
                    vm._uiState.value = TagsUiState.Error(exception.message ?: "Failed to load tags")
                }
                return Unit
            }
            // endregion
            // region TodoDetailViewModel
            7 -> {
                result.getOrThrow()
                (target as TodoDetailViewModel).loadTodo(state)
                return Unit
            }
            // endregion
            // region ViewModelHost
            8 -> {
                val session = target as ViewModelHost
                val filtersState = session.dispatcherLazy
                val callsState = session.clients
                // Labels: 0 means a fresh start, 1 means waiting on the session job.
                if (state != 0 && state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (state == 0) {
                    result.getOrThrow()
                }
                try {
                    if (state == 0) {
                        // The session's context must contain a Job; the !! throws a
                        // NullPointerException otherwise.
                        val job = session.coroutineContext[Job]!!
                        state = 1
                        // The branch waits for the session job to finish before releasing client
                        // resources, so cleanup never runs while the session is active.
                        if (job.join(this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        result.getOrThrow()
                    }
                } catch (e: Throwable) {
                    // The same cleanup runs when the wait fails or is cancelled: idle pooled
                    // connections are evicted, each client's dispatcher executor is shut down and
                    // the lazy value is closed.
                    for ((_, client) in callsState) {
                        client.connectionPool.evictAll()
                        (client.dispatcher.executorService as ThreadPoolExecutor).shutdown()
                    }
                    (filtersState.value as Closeable).close()
                    // The error is rethrown after cleanup so the caller still sees the
                    // cancellation or failure.
                    throw e
                }
                // Normal path: this is the same cleanup as the catch block. The executor cast
                // requires each dispatcher to use a ThreadPoolExecutor.
                for ((_, client) in callsState) {
                    client.connectionPool.evictAll()
                    (client.dispatcher.executorService as ThreadPoolExecutor).shutdown()
                }
                (filtersState.value as Closeable).close()
                return Unit
            }
            // endregion
            // region CoroutineWorker
            9 -> {
                val wrapper = target as CoroutineWorker
                val future = wrapper.future
                // Every outcome reaches the future. A resumed failure or a synchronous throw from
                // doWork becomes setException, and a value is set as the result.
                val workResult: Any? = if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        result.getOrThrow()
                    } catch (error: Throwable) {
                        future.setException(error)
                        return Unit
                    }
                } else {
                    result.getOrThrow()
                    val value = try {
                        state = 1
                        // state is set before doWork so a resume lands on the state 1 path.
                        wrapper.doWork(this)
                    } catch (error: Throwable) {
                        future.setException(error)
                        return Unit
                    }
                    if (value == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    value
                }
                try {
                    // If the value is not a ListenableWorker.Result, the cast throws and the
                    // future receives that exception instead.
                    future.set(workResult as ListenableWorker.Result)
                } catch (error: Throwable) {
                    future.setException(error)
                }
                return Unit
            }
            // endregion
            // region RemoteItemsFactory
            10 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume, only a ChannelClosedException is caught and logged; any other
                    // failure propagates.
                    try {
                        result.getOrThrow()
                        return Unit
                    } catch (e: ChannelClosedException) {
                        return Log.e("GlanceRemoteViewService", "Error when trying to start session for list items", e)
                    }
                } else {
                    result.getOrThrow()
                    val glanceRemoteViewsService = target as RemoteItemsFactory
                    // The query is built for this factory's app widget id before run is called.
                    val query = RoomQuery(glanceRemoteViewsService.appWidgetId)
                    try {
                        state = 1
                        if (RemoteItemsFactory.run(glanceRemoteViewsService, query, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return Unit
                    } catch (e: ChannelClosedException) {
                        return Log.e("GlanceRemoteViewService", "Error when trying to start session for list items", e)
                    }
                }
            }
            // endregion
            // region WidgetManager
            11 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val context = target as Context
                    val manager = WidgetManager(context)
                    state = 1
                    val packageName = context.packageName
                    val providers = manager.appWidgetManager.installedProviders
                    // Example: with package com.x and providers com.x/.A, com.x/.B and org.y/.C,
                    // the set holds only the class names of A and B; toSet drops duplicates.
                    val appReceivers =
                        providers.filter { it.provider.packageName == packageName }
                            .map { it.provider.className }
                            .toSet()
                    // The set of this app's receivers is written through the data store's
                    // updateData; state 1 was set earlier, so a resume just returns.
                    if (manager.dataStore.value.updateData(ReceiversUpdate(appReceivers, null, 9), this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // endregion
            // region CallbackFlow
            12 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    state = 1
                    // NopCollector discards every value, so the flow runs only for its side
                    // effects until it completes.
                    if ((target as CallbackFlow).collect(NopCollector, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // endregion
            // region PagedQueryCoroutine
            else -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    state = 1
                    // The paged query runs with this block as its continuation, and its result is
                    // discarded on completion.
                    if ((target as PagedQueryCoroutine).invoke(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // endregion
        }
    }
}
