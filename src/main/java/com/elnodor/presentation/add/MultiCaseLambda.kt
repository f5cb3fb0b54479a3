/*
 * Holds up to three captured values and, on each call, casts them and the single argument to the
 * types the chosen case expects, so a caseId paired with the wrong captures or argument fails with
 * ClassCastException. Several cases fill a LazyListScope with tag, reminder or theme items, whose
 * per-item content and content types come from sibling lambda classes. Other cases write text
 * input into MutableState, register a back callback and later remove it, read from a channel, or
 * clean up a WebView. Every caseId outside 0 to 10 falls into the last branch.
 */
package com.elnodor.presentation.add

import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import com.elnodor.domain.model.ShaarliTag
import com.elnodor.presentation.edit.EditLinkViewModel
import com.elnodor.presentation.edit.TagItemLambda
import com.elnodor.presentation.reminders.DoneSectionHeader
import com.elnodor.presentation.reminders.PendingSectionHeader
import com.elnodor.presentation.reminders.ReminderIdMapper
import com.elnodor.presentation.reminders.ReminderViewModel
import com.elnodor.presentation.reminders.ReminderWithLinkInfo
import com.elnodor.presentation.settings.ThemePreferenceSaver as ThemeOptionHandler
import com.elnodor.presentation.add.ItemKeyLambda as IndexedListLambda
import com.elnodor.presentation.add.LazyItemRenderer as ReminderItemContentLambda
import com.elnodor.presentation.add.AddLinkItemContent as ThemeItemContentLambda
import kotlinx.coroutines.launch
import theme.AppTheme
import theme.ThemeMode
import com.elnodor.presentation.settings.ThemePreferenceSaver
import com.elnodor.presentation.todo.EditableBrainDumpTask
import com.elnodor.presentation.todo.TodoViewModelDelegate
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/** Shared lambda body; [caseId] selects which captured closure runs. */
class MultiCaseLambda(
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val caseId: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(receiver: Any?): Any? {
        return when (caseId) {
        0 -> {
            val `$this$LazyRow` = receiver as LazyListScope
            val filteredSuggested = (captured1 as State<*>).value as List<*>
            val selectedTags = captured2 as State<*>
            // Tags whose name is already among the selected names are dropped, and
            // selectedTags.value is read on each call, so the filter always sees the current
            // selection.
            val availableTags = filteredSuggested.filter { tag ->
                (tag as ShaarliTag).name !in (selectedTags.value as List<*>)
            }
            // At most 8 chips are shown: with 12 suggestions of which 3 are selected, 9 remain and
            // only the first 8 are passed to items.
            val visibleTags = availableTags.take(8)
            val viewModel = captured3 as AddLinkViewModel
            // No key is given, so items are identified by their position; the visible list and the
            // view model both go to the item content lambda.
            `$this$LazyRow`.items(
                count = visibleTags.size,
                key = null,
                contentType = IndexedListLambda(visibleTags, 3),
                itemContent = composableLambdaInstance(
                    -632812321,
                    true,
                    TagItemContentLambda(visibleTags, viewModel, 1),
                ) as @Composable LazyItemScope.(Int) -> Unit,
            )
            Unit
        }

        1 -> {
            val searchText = receiver as String
            (captured2 as MutableState<String>).value = searchText
            // Creation stays possible while the list holds entries even if the text is blank:
            // blank text with an empty list gives false, while "a" or a single entry gives true.
            val canCreate = searchText.isNotBlank() ||
                (captured1 as ArrayList<*>).isNotEmpty()
            (captured3 as MutableState<Boolean>).value = canCreate
            Unit
        }

        2 -> {
            val `$this$LazyRow` = receiver as LazyListScope
            val filteredSuggested = (captured1 as State<*>).value as List<*>
            val selectedTags = captured2 as State<*>
            val availableTags = filteredSuggested.filter { tag ->
                (tag as ShaarliTag).name !in (selectedTags.value as List<*>)
            }
            // Same filtering and cap of 8 as case 0, but with EditLinkViewModel and TagItemLambda
            // as the item content.
            val visibleTags = availableTags.take(8)
            val viewModel = captured3 as EditLinkViewModel
            `$this$LazyRow`.items(
                count = visibleTags.size,
                key = null,
                contentType = IndexedListLambda(visibleTags, 8),
                itemContent = composableLambdaInstance(
                    -632812321,
                    true,
                    TagItemLambda(visibleTags, viewModel, 1),
                ) as @Composable LazyItemScope.(Int) -> Unit,
            )
            Unit
        }

        3 -> {
            val `$this$LazyColumn` = receiver as LazyListScope
            val viewModel = captured3 as ReminderViewModel
            val onReminderClick = captured2 as app.nav.NavActions
            val reminders = captured1 as State<*>
            // A reminder lands in exactly one section by its isDismissed flag, so the two lists
            // together hold every reminder once.
            val pendingReminders = (reminders.value as List<*>).filter {
                !(it as ReminderWithLinkInfo).reminder.isDismissed
            }
            val doneReminders = (reminders.value as List<*>).filter {
                (it as ReminderWithLinkInfo).reminder.isDismissed
            }
            val pendingList = ArrayList(pendingReminders.map { it as ReminderWithLinkInfo })
            val doneList = ArrayList(doneReminders.map { it as ReminderWithLinkInfo })

            // Each section adds its header and items only when it is non-empty, so an empty
            // section renders no header at all.
            if (pendingReminders.isNotEmpty()) {
                `$this$LazyColumn`.item(
                    content = { PendingSectionHeader(pendingList)(this) },
                )
                // Pending items are keyed and typed through ReminderIdMapper over pendingList; the
                // !! makes a null key throw instead of reaching items.
                `$this$LazyColumn`.items(
                    count = pendingReminders.size,
                    key = { index -> ReminderIdMapper(0, pendingList)(index)!! },
                    contentType = ReminderIdMapper(1, pendingList),
                    // Kotlin's cast check counts a ComposableLambdaImpl as a two-argument function, so the
                    // item content calls it instead of casting it.
                    itemContent = composableLambdaInstance(
                        -632812321,
                        true,
                        ReminderItemContentLambda(2, onReminderClick, viewModel, pendingReminders),
                    ).let { content -> { index: Int -> content(this, index, currentComposer, 0) } },
                )
            }

            if (doneReminders.isNotEmpty()) {
                `$this$LazyColumn`.item(
                    content = { DoneSectionHeader(doneList)(this) },
                )
                // Done reminders are capped at 20 items, while the header still receives the full
                // doneList.
                val itemsList = doneReminders.take(20)
                `$this$LazyColumn`.items(
                    count = itemsList.size,
                    key = { index -> IndexedListLambda(itemsList, 11)(index)!! },
                    contentType = IndexedListLambda(itemsList, 12),
                    // Kotlin's cast check counts a ComposableLambdaImpl as a two-argument function, so the
                    // item content calls it instead of casting it.
                    itemContent = composableLambdaInstance(
                        -632812321,
                        true,
                        ReminderItemContentLambda(3, onReminderClick, viewModel, itemsList),
                    ).let { content -> { index: Int -> content(this, index, currentComposer, 0) } },
                )
            }
            Unit
        }

        4 -> {
            val `$this$LazyRow` = receiver as LazyListScope
            // One item per AppTheme entry, in declaration order; the current theme, mode and
            // handler are passed to every item's content.
            val themeModes = AppTheme.entries.toList()
            val themeState = captured1 as AppTheme
            val themeColors = captured2 as ThemeMode
            val handler = captured3 as ThemeOptionHandler
            `$this$LazyRow`.items(
                count = themeModes.size,
                key = null,
                contentType = IndexedListLambda(themeModes, 13),
                itemContent = composableLambdaInstance(
                    -632812321,
                    true,
                    ThemeItemContentLambda(themeModes, themeState, themeColors, handler, 4),
                ) as @Composable LazyItemScope.(Int) -> Unit,
            )
            Unit
        }

        5 -> {
            // The text state is updated on every call, but the delegate receives null in place of
            // a blank title: "  " gives null and "Buy" gives "Buy".
            val title = receiver as String
            (captured3 as MutableState<String>).value = title
            (captured1 as TodoViewModelDelegate).invoke(
                (captured2 as EditableBrainDumpTask).localId,
                title.takeIf { it.isNotBlank() },
            )
            Unit
        }

        6 -> {
            val `$this$DisposableEffect` = receiver as DisposableEffectScope
            val dispatcher = captured1 as androidx.activity.OnBackPressedDispatcher
            val lifecycleOwner = captured2 as androidx.lifecycle.LifecycleOwner
            val backCallback = captured3 as androidx.activity.OnBackPressedCallback
            // Adding with a lifecycle owner ties the callback to that lifecycle, and removing it
            // in onDispose keeps it from outliving the effect. The onDispose result is what this
            // branch returns, which DisposableEffect requires.
            dispatcher.addCallback(lifecycleOwner, backCallback)
            `$this$DisposableEffect`.onDispose {
                backCallback.remove()
            }
        }

        7 -> {
            val buffer = receiver as ByteBuffer
            val bytesRead = captured1 as Ref.IntRef
            val n = try {
                (captured2 as java.nio.channels.ReadableByteChannel).read(buffer)
            } catch (e: Throwable) {
                val request = captured3 as ka.e_2
                // Timeouts are rethrown wrapped with the request; anything else as is.
                throw if (e is SocketTimeoutException) ga.j0_2.a(request, e) else e
            }
            // bytesRead receives the count from read, which for a ReadableByteChannel is -1 at end
            // of stream; on failure it keeps its old value because the throw skips this
            // assignment.
            bytesRead.element = n
            Unit
        }

        8 -> {
            val `$this$DisposableEffect` = receiver as DisposableEffectScope
            val `$trackedNavEntries` = captured1 as SnapshotStateList<NavBackStackEntry>
            val entry = captured2 as NavBackStackEntry
            // The entry is recorded in the tracked list before the call that also receives that
            // list.
            `$trackedNavEntries`.add(entry)
            val navigator = captured3 as androidx.navigation.compose.DialogNavigator
            s4.i_2(
                navigator,
                entry,
                `$trackedNavEntries`,
            )
        }

        9 -> {
            val state = receiver as androidx.paging.CombinedLoadStates
            // Only forwards the combined state together with the two captured LoadStates.
            w5.k.k(
                captured1 as w5.k,
                state,
                captured2 as androidx.paging.LoadStates,
                captured3 as androidx.paging.LoadStates,
            )
        }

        10 -> {
            val scope = captured1 as x1.d0_2
            val now = scope.a()
            val limit = captured2 as x1.c0_2
            if (rc.a_2.c(now, limit.b) < 0) {
                val target = limit.b
                val ref = scope.i
                val transform = vc.n_2(target, 1)
                // Atomically apply the update, retrying when another thread changed the value.
                update@ while (true) {
                    val current = ref.get()
                    val updated = transform.invoke(current)
                    // The inner loop retries the same compareAndSet while the reference still
                    // holds current; once another thread replaces that value, the outer loop reads
                    // the new value and computes the update again.
                    do {
                        if (ref.compareAndSet(current, updated)) {
                            break@update
                        }
                    } while (ref.get() === current)
                }
            }
            // The launch happens whether or not the update above ran.
            scope.launch(
                block =
                x1.g_2(captured3 as x1.h_2, null, 1),
            )
            Unit
        }

        else -> {
            // The job is cancelled on every failure, while the WebView is stopped and destroyed
            // only when the captured flag is still false.
            val throwable = receiver as Throwable
            val webView = captured3 as WebView
            (captured1 as kotlinx.coroutines.Job).cancel(null)
            if (!(captured2 as Ref.BooleanRef).element) {
                webView.stopLoading()
                webView.destroy()
            }
            Unit
        }
        }
    }
}
