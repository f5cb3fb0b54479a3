/*
 * Runs one of nine blocks on a single argument, casting the four captures i, j, k and l to
 * whatever that block needs. Block 0 marks a shared BooleanRef and forwards to g0_2.a. Block 5
 * copies an index and a ShaarliLink title into mutable states and raises a flag state. Every other
 * block fills a LazyListScope or LazyGridScope with item and items entries whose content lambdas
 * are built from the captures. Each block returns Unit, and a wrong type on a non-null cast throws
 * ClassCastException.
 */
package androidx.navigation

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import com.elnodor.domain.model.ShaarliLink
import com.elnodor.domain.model.TodoItem
import com.elnodor.presentation.add.AddLinkItemContent
import com.elnodor.presentation.add.AddLinkViewModel
import com.elnodor.presentation.add.ItemKeyLambda
import com.elnodor.presentation.dashboard.DashboardCard
import com.elnodor.presentation.dashboard.DashboardHeader
import com.elnodor.presentation.dashboard.DashboardRowLambda
import com.elnodor.presentation.dashboard.DashboardStats
import com.elnodor.presentation.edit.EditLinkViewModel
import com.elnodor.presentation.pinned.PinnedViewModel
import com.elnodor.presentation.settings.AddTagButtonItem
import com.elnodor.presentation.settings.ApiKeyFieldLambdas
import com.elnodor.presentation.settings.HiddenTagInputRowLambda
import com.elnodor.presentation.settings.HiddenTagItemLambda
import com.elnodor.presentation.settings.HiddenTagsChipsItem
import com.elnodor.presentation.settings.SettingsLabelLookup
import com.elnodor.presentation.todo.DoneSectionHeader
import com.elnodor.presentation.todo.TodoHeader
import com.elnodor.presentation.todo.TodoItemRowContent
import com.elnodor.presentation.todo.TodoScreenComposables
import com.elnodor.presentation.todo.TodoViewModel
import app.nav.NavActions as LinkCallbacks
import com.elnodor.presentation.feed.DeadLinksUiState
import app.settings.HiddenTagsStore
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Shared lambda body; h selects which block runs on the captured values.
class s_2(
    @JvmField
    val i: Any?,
    @JvmField
    val j: Any?,
    @JvmField
    val k: Any?,
    @JvmField
    val l: Any?,
    @JvmField
    val h: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * The caller must pair each h with an argument and captures of the types that block casts to.
     * The nullable casts (as X?) pass null on to the content lambdas.
     */
    override fun invoke(p1: Any?): Any? {
        return when (h) {
            0 -> {
                val entry = p1 as k
                (i as Ref.BooleanRef).element = true
                (j as g0_2).a(k as b0_2, l as Bundle?, entry, emptyList<k>())
                Unit
            }

            1 -> {
                val scope = p1 as LazyListScope
                val list = i as List<*>
                val action = j as String?
                val viewModel = k as AddLinkViewModel?
                val state = l as State<*>?
                val content = AddLinkItemContent(list, action, viewModel, state, 0)
                // In LazyListScope.items the parameters run count, key, contentType, itemContent.
                // So the key is null, ItemKeyLambda fills the content-type slot, and rows are
                // keyed by position: one row per element, so 3 elements give 3 rows.
                scope.items(list.size, null, ItemKeyLambda(list, 0), composableLambdaInstance(-632812321, true, content))
                Unit
            }

            2 -> {
                val scope = p1 as LazyGridScope
                // State.value is read once while the grid is built, so the item count is fixed to
                // the list at that moment and a new list appears only when this block runs again.
                val links = (i as State<*>).value as List<*>
                val operation = j as DashboardRowLambda?
                val scheduler = k as MutableState<*>?
                val provider = l as MutableState<*>?
                scope.items(
                    links.size,
                    null,
                    null,
                    ItemKeyLambda(links, 4),
                    composableLambdaInstance(
                        699646206,
                        true,
                        AddLinkItemContent(links, operation, scheduler, provider, 1)
                    )
                )
                Unit
            }

            3 -> {
                val scope = p1 as LazyListScope
                val stats = i as State<DashboardStats>
                // Five single items in fixed order: the header and the mode-0 card both read i,
                // then the cards with modes 1 to 3 read j, k and l.
                scope.item(
                    null,
                    null,
                    composableLambdaInstance(-613673970, true, DashboardHeader(stats))
                )
                scope.item(null, null, composableLambdaInstance(2022958597, true, DashboardCard(stats, 0)))
                scope.item(null, null, composableLambdaInstance(-108706490, true, DashboardCard(j as State<Any>, 1)))
                scope.item(null, null, composableLambdaInstance(2054595719, true, DashboardCard(k as State<Any>, 2)))
                scope.item(
                    null,
                    null,
                    composableLambdaInstance(-77069368, true, DashboardCard(
                        l as State<Any>, 3))
                )
                Unit
            }

            4 -> {
                val scope = p1 as LazyListScope
                val links = i as List<*>
                val filter = j as String?
                val viewModel = k as EditLinkViewModel?
                val stats = l as State<*>?
                val content = AddLinkItemContent(links, filter, viewModel, stats, 2)
                scope.items(links.size, null, ItemKeyLambda(links, 5), composableLambdaInstance(-632812321, true, content))
                Unit
            }

            5 -> {
                // Casting to Number accepts any boxed numeric type, and toInt truncates, so 2.9
                // stores 2. The index, title and flag are then written in that order.
                val id = (p1 as Number).toInt()
                val depth = j as MutableIntState
                depth.intValue = id
                (k as MutableState<Any?>).value = (i as ShaarliLink).title
                (l as MutableState<Any?>).value = true
                Unit
            }

            6 -> {
                val scope = p1 as LazyListScope
                val state = i as DeadLinksUiState
                // Only count and itemContent are given, so rows have no key or content type, and
                // itemCount is read once here.
                scope.items(state.itemCount, itemContent = composableLambdaInstance(813340508, true, AddLinkItemContent(state, j as LinkCallbacks?, k as Context?, l as PinnedViewModel?, 3)))
                Unit
            }

            7 -> {
                val scope = p1 as LazyListScope
                scope.item(null, null, ApiKeyFieldLambdas.lambda36)
                scope.item(null, null, ApiKeyFieldLambdas.lambda37)
                // The number of tag rows equals PRESET_TAGS.size, and SettingsLabelLookup supplies
                // each row's key.
                val size = HiddenTagsStore.PRESET_TAGS.size
                val repository = j as HiddenTagsStore
                val providerLambda = composableLambdaInstance(2143649153, true,
                    HiddenTagItemLambda(i as State<Map<String, Boolean>>, repository))
                scope.items(size, key = SettingsLabelLookup, itemContent = providerLambda)
                scope.item(null, null, ApiKeyFieldLambdas.lambda38)
                val inputRow = composableLambdaInstance(-2017390479, true,
                    HiddenTagInputRowLambda(k as MutableState<String>, repository))
                scope.item(null, null, inputRow)
                val state = l as State<Set<String>>
                // The chips item is added only when the set is non-empty. With an empty set the
                // list has one item fewer, and the add-tag button follows the input row directly.
                if ((state.value as Set<*>).isNotEmpty()) {
                    val chipsItem = composableLambdaInstance(1053631251, true,
                        HiddenTagsChipsItem(state, repository))
                    scope.item(null, null, chipsItem)
                }
                scope.item(null, null, composableLambdaInstance(-545111886, true, AddTagButtonItem(repository)))
                Unit
            }

            else -> {
                val scope = p1 as LazyListScope
                val state = l as State<String>
                val viewModel = k as TodoViewModel
                val completed = j as List<TodoItem>
                val overdue = i as List<TodoItem>
                // Each section adds a header plus one row per element only when its list is
                // non-empty. For example, 2 items in i and none in j give a header, 2 rows and the
                // trailing item, 4 in all.
                if (overdue.isNotEmpty()) {
                    val header = composableLambdaInstance(487842360, true, TodoHeader(overdue))
                    scope.item(null, null, header)
                    val key = ItemKeyLambda(overdue, 15)
                    val contentType = ItemKeyLambda(overdue, 16)
                    // The last argument is 0 for rows from i and 1 for rows from j. Key and
                    // content-type functions use ItemKeyLambda modes 15/16 here and 17/18 below.
                    val rowContent = TodoItemRowContent(overdue, viewModel,
                        state, 0)
                    scope.items(overdue.size, key, contentType, composableLambdaInstance(-632812321, true, rowContent))
                }
                if (completed.isNotEmpty()) {
                    val doneHeader = composableLambdaInstance(-943313809, true, DoneSectionHeader(completed))
                    scope.item(null, null, doneHeader)
                    val itemKeyLambda = ItemKeyLambda(completed, 17)
                    val contentType = ItemKeyLambda(completed, 18)
                    val rowContent = TodoItemRowContent(completed, viewModel,
                        state, 1)
                    val renderPass = composableLambdaInstance(-632812321, true, rowContent)
                    scope.items(completed.size, itemKeyLambda, contentType, renderPass)
                }
                // This item is added unconditionally, so it comes last even when both lists are
                // empty.
                scope.item(null, null, TodoScreenComposables.todoScreenContentJ)
                Unit
            }
        }
    }
}
