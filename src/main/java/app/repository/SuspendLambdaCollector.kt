/*
 * Routes every value emitted into one FlowCollector class by an integer mode that is fixed at
 * construction, so one collector type serves many unrelated flows. Depending on the mode, a value
 * is mapped and re-emitted downstream, written into a view model's state, used to clear
 * credentials and navigate, handed to a helper type, or read as a subscriber count. The meaning of
 * collector and context depends entirely on the mode, and each branch casts them to what it
 * expects. A mismatched mode therefore fails with a ClassCastException on the first emit. Every
 * throwable leaving a branch is rethrown, and in mode 8 it is also stored first.
 */
package app.repository

import android.util.Log
import androidx.navigation.NavController
import app.coroutine.ErrorState as ErrorResult
import app.coroutine.IdleResult
import app.coroutine.LoadState as LoadResult
import app.coroutine.LoadingResult
import app.coroutine.SuccessResult
import app.settings.SecretPrefsStore
import app.task.CoroutineTask as g_2
import com.elnodor.data.local.entity.CollectionEntity
import com.elnodor.data.local.entity.TodoEntity
import com.elnodor.presentation.collections.CollectionsViewModel
import com.elnodor.presentation.feed.FeedViewModel
import com.elnodor.presentation.settings.OfflineStatus as PendingStatus
import com.elnodor.presentation.settings.SettingsViewModel
import com.elnodor.presentation.settings.SyncStatus2
import com.elnodor.presentation.settings.SyncStatusError
import com.elnodor.presentation.settings.SyncedStatus
import com.elnodor.presentation.settings.OnlineStatus.INSTANCE as SyncingStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlin.jvm.internal.Ref
import androidx.work.impl.constraints.ConstraintsState
import s5.e_2
import sc.e0_2
import androidx.paging.PagingData
import app.media.h0_2
import app.media.q_2
import app.media.r_2
import app.media.z0_2
import androidx.paging.LoadType
import u4.a_2
import u4.b
import androidx.work.impl.model.WorkSpec
import java.text.SimpleDateFormat
import app.util.toItem
import repository.TodoRepository

/**
 * Flow collector shared by several flows; [stateIndex] selects what is done with each emitted value.
 */
class SuspendLambdaCollector(
    val stateIndex: Int,
    val collector: Any,
    val context: Any,
) : FlowCollector<Any> {

    /**
     * Mode 9 falls to the else branch, so emitted values are read as subscriber counts and the
     * shared BooleanRef guards a single START emission.
     */
    constructor(flag: Ref.BooleanRef, collector: FlowCollector<Any>) : this(
        stateIndex = 9,
        collector = collector,
        context = flag
    )

    /** Emits [SharingCommand.START] once, on the first positive subscriber count. */
    suspend fun onSubscriptionCount(count: Int) {
        // Zero or negative counts do nothing; for counts 0, 2, 1, START is emitted only at 2,
        // because the flag then stays true and blocks later emissions.
        if (count > 0) {
            val lifecycleState = context as Ref.BooleanRef
            if (!lifecycleState.element) {
                // The flag is set before the suspending emit, so a failed emit still leaves it
                // true and START is not retried.
                lifecycleState.element = true
                @Suppress("UNCHECKED_CAST")
                (collector as FlowCollector<Any>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any) {
        try {
            when (stateIndex) {
                0 -> {
                    val repository = context as TodoRepository
                    @Suppress("UNCHECKED_CAST")
                    val mapped = (value as List<TodoEntity>).map(repository::toItem)
                    @Suppress("UNCHECKED_CAST")
                    (collector as FlowCollector<Any>).emit(mapped)
                }
                1 -> {
                    val viewModel = context as CollectionsViewModel
                    @Suppress("UNCHECKED_CAST")
                    val entities = value as List<CollectionEntity>
                    val mapped = entities.map { entity ->
                        val linkCount = if (entity.isSmart) {
                            viewModel.getSmartCollectionLinkCount(entity)
                        } else {
                            try {
                                viewModel.collectionDao.getCollectionLinkCount(entity.id)
                            } catch (_: Exception) {
                                0
                            }
                        }
                        viewModel.toUiModel(entity, linkCount)
                    }
                    @Suppress("UNCHECKED_CAST")
                    (collector as FlowCollector<Any>).emit(mapped)
                }
                2 -> {
                    val viewModel = context as FeedViewModel
                    val requestFlow = value as PagingData<Any>
                    val transformed = q_2.b(requestFlow) { item -> viewModel.toUiModel(item) }
                    @Suppress("UNCHECKED_CAST")
                    (collector as FlowCollector<Any>).emit(transformed)
                }
                3 -> {
                    // A value is a pair of load state and pending count; (SuccessResult, 3) yields
                    // PendingStatus(3), while (SuccessResult, 0) yields SyncedStatus with the
                    // formatted lastSync time.
                    val state = value as Pair<*, *>
                    val result = state.first as LoadResult
                    val syncStatusNumber = (state.second as Number).toInt()
                    val viewModel = collector as SettingsViewModel
                    val formatter = context as SimpleDateFormat
                    val status: SyncStatus2 = when (result) {
                        is LoadingResult -> SyncingStatus
                        is SuccessResult -> {
                            // The time is formatted before the count is checked, so this runs even
                            // when a pending status wins.
                            val formatted = formatter.format(java.util.Date(result.lastSync))
                            if (syncStatusNumber > 0) PendingStatus(syncStatusNumber) else SyncedStatus(formatted)
                        }
                        is IdleResult -> {
                            // An idle state has no sync time, so with no pending items a fixed
                            // label is shown instead.
                            if (syncStatusNumber > 0) PendingStatus(syncStatusNumber) else SyncedStatus("Jamais")
                        }
                        is ErrorResult -> SyncStatusError(result.message)
                    }
                    // This mode writes the view model's state directly and emits nothing
                    // downstream.
                    viewModel._syncStatus.value = status
                }
                4 -> {
                    val navigator = context as NavController
                    val prefs = collector as SecretPrefsStore
                    // The token and API secret are cleared before navigating, so both are gone by
                    // the time the login route is shown.
                    prefs.getPrefs().edit().remove("jwt_token").apply()
                    prefs.clearApiSecret()
                    val currentDest = navigator.currentBackStackEntry?.destination?.route
                    // Navigation is skipped when already on login; otherwise popUpTo the graph id,
                    // inclusive, clears the whole back stack beneath login.
                    if (currentDest != "login") {
                        navigator.navigate("login") {
                            popUpTo(navigator.graph.id) { inclusive = true }
                        }
                    }
                }
                5 -> {
                    val itemFlags = value as ConstraintsState
                    val target = context as WorkSpec
                    (collector as e_2).b(target, itemFlags)
                }
                6 -> {
                    val loadType = context as LoadType
                    val state = value as r_2
                    z0_2.b(collector as z0_2, loadType, state)
                }
                7 -> {
                    val iterationCount = value as h0_2
                    q_2.b?.let {
                        // Level 2 is Log.VERBOSE, so the message is produced only when verbose
                        // logging is enabled for the Paging tag.
                        if (Log.isLoggable("Paging", 2)) {
                            n9.c_2.I(2, "Collected $iterationCount")
                        }
                    }
                    val fetcherState = collector as a_2
                    val scope = fetcherState.b
                    val requestFlow = context as PagingData<Any>
                    // withContext suspends this emit until the task, built from the value, fetcher
                    // state, paging data and 20, finishes in the fetcher's context.
                    kotlinx.coroutines.withContext(scope, g_2(iterationCount, fetcherState, requestFlow, 20))
                }
                8 -> {
                    // Values pass through unchanged; if the downstream emit throws, the catch
                    // below stores the throwable in the context ref.
                    @Suppress("UNCHECKED_CAST")
                    (collector as FlowCollector<Any>).emit(value)
                }
                else -> onSubscriptionCount((value as Number).toInt())
            }
        } catch (throwable: Throwable) {
            // Records a failure thrown downstream before rethrowing it.
            if (stateIndex == 8) {
                @Suppress("UNCHECKED_CAST")
                (context as Ref.ObjectRef<Throwable?>).element = throwable
            }
            // Rethrowing after the store lets the exception still reach the flow's caller, while
            // it also stays readable through the shared ref.
            throw throwable
        }
    }
}
