/*
 * Packs one composable call into a single object: the integer kind picks one of sixteen branches,
 * and three untyped slots carry that branch's arguments. Those arguments are cast back to the
 * expected types only when the object is invoked as a composable lambda. The secondary
 * constructors fill kinds 5, 3 and 6 with their arguments in a fixed slot order, and invoke
 * reverses that order for each of those branches. The suppressions let the file call Compose
 * members that are not public and cast slots to generic types without warnings.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.elnodor.presentation.add

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.fragment.app.FragmentActivity as x_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import app.settings.BiometricAuthenticator
import com.elnodor.AudioControlAction as AuthHandler
import com.elnodor.presentation.auth.LockScreen
import com.elnodor.presentation.collections.CollectionsScreen
import com.elnodor.presentation.collections.CollectionsViewModel
import com.elnodor.presentation.collections.CreateCollectionDialog
import com.elnodor.presentation.collections.CreateCollectionHandler
import com.elnodor.presentation.dashboard.DashboardRowLambda
import com.elnodor.presentation.deadlinks.DeadLinksScreen
import com.elnodor.presentation.deadlinks.DeadLinksViewModel
import com.elnodor.presentation.feed.DrawerNavigationItem as AccordionSectionOrDrawer
import com.elnodor.presentation.feed.DeleteConfirmationDialog as deleteConfirmationDialog
import com.elnodor.presentation.pinned.PinnedScreen
import com.elnodor.presentation.pinned.PinnedViewModel
import com.elnodor.presentation.reader.ReaderContent
import com.elnodor.presentation.reminders.ReminderViewModel
import com.elnodor.presentation.reminders.RemindersScreen
import com.elnodor.presentation.tags.TagsViewModel
import com.elnodor.presentation.tags.tagsScreen
import com.elnodor.presentation.todo.TaskGroupRow
import app.help.HelpSubsection
import app.nav.NavActions
import app.nav.NavCallbacks
import reader.article.ReadableArticle
import reader.article.ReaderSettings
import theme.AppTheme
import theme.ElnoDorTheme
import theme.ThemeMode
import ui.SearchFieldLambda

/** Dispatcher Compose dont le [kind] décide de la lambda à invoquer. */
class ComposeLambdaDispatcher(
    val changedFlags: Int,
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : @Composable () -> Unit {

    /**
     * Kind 5 stores the icon in first, the title in second and the click callback in third, which
     * is the order invoke reads them in.
     */
    constructor(icon: ImageVector, title: String, onClick: () -> Unit, changedFlags: Int) :
        this(changedFlags, 5, icon, title, onClick)

    /**
     * Kind 3 stores the items in first and onDismiss in second, so invoke passes second before
     * first to restore the dialog's argument order.
     */
    constructor(onDismiss: () -> Unit, items: ArrayList<*>, handler: CreateCollectionHandler, changedFlags: Int) :
        this(changedFlags, 3, items, onDismiss, handler)

    /**
     * Kind 6 stores secondaryAction in second and primaryAction in third; invoke passes third
     * before second, so the dialog receives text, primaryAction, secondaryAction.
     */
    constructor(text: String, primaryAction: () -> Unit, secondaryAction: () -> Unit, changedFlags: Int) :
        this(changedFlags, 6, text, secondaryAction, primaryAction)

    /** Compose appelle [invoke] lors de la recomposition de la lambda ; on délègue selon [kind]. */
    @Composable
    override fun invoke() {
        // Sets the lowest bit of the stored flags before handing them to the runtime; for example
        // 0b100 becomes 0b101, and a value whose lowest bit is already set is unchanged.
        val actual = updateChangedFlags(changedFlags or 0b1)
        // The slots are only cast here, so a kind paired with slots of the wrong types fails with
        // ClassCastException at recomposition, not at construction. Casts to generic types check
        // only the raw class, so any List passes as List<String> and a wrong element type shows up
        // later, where an element is used.
        when (kind) {
            // Kinds 0, 2, 4, 7, 9 and 10 share one layout: NavCallbacks in first, a second handler
            // in second, and the screen's view model in third.
            0 -> AddLinkScreen(
                first as NavCallbacks,
                second as () -> Unit,
                third as AddLinkViewModel,
            )

            // Kind 1 is the only branch whose first slot must hold a FragmentActivity.
            1 -> LockScreen(
                first as x_2,
                second as BiometricAuthenticator,
                third as AuthHandler,
            )

            2 -> CollectionsScreen(
                first as NavCallbacks,
                second as DashboardRowLambda,
                third as CollectionsViewModel,
            )

            3 -> CreateCollectionDialog(
                second as () -> Unit,
                first as ArrayList<*>,
                third as CreateCollectionHandler,
            )

            4 -> DeadLinksScreen(
                first as NavCallbacks,
                second as NavActions,
                third as DeadLinksViewModel,
            )

            5 -> AccordionSectionOrDrawer(
                first as ImageVector,
                second as String,
                third as () -> Unit,
            )

            6 -> deleteConfirmationDialog(
                first as String,
                third as () -> Unit,
                second as () -> Unit,
            )

            7 -> PinnedScreen(
                first as NavCallbacks,
                second as NavActions,
                third as PinnedViewModel,
            )

            // Kind 8 takes its Modifier from third, so the caller decides how the reader content
            // is laid out.
            8 -> ReaderContent(
                first as ReadableArticle,
                second as ReaderSettings,
                third as Modifier,
            )

            9 -> RemindersScreen(
                first as NavCallbacks,
                second as NavActions,
                third as ReminderViewModel,
            )

            10 -> tagsScreen(
                first as NavCallbacks,
                second as NavActions,
                third as TagsViewModel,
            )

            11 -> SearchFieldLambda(
                first as String,
                second as () -> Unit,
                third as (String) -> Unit,
            )

            12 -> TaskGroupRow(
                first as String,
                second as List<String>,
                third as (String) -> Unit,
            )

            13 -> HelpSubsection(
                first as String,
                second as ImageVector,
                third as String,
            )

            // Kind 14 and the else branch both take a composable lambda in third. The else branch
            // catches every kind outside 0 to 14, negatives included, and requires first to be a
            // NavBackStackEntry.
            14 -> ElnoDorTheme(
                first as AppTheme,
                second as ThemeMode,
                third as @Composable () -> Unit,
            )

            else -> (first as NavBackStackEntry).LocalOwnersProvider(
                second as SaveableStateHolder,
                third as @Composable () -> Unit,
            )
        }
    }
}
