/*
 * Chooses one screen to compose from screenIndex, which AppNavGraphLambda fixes for each route,
 * from 0 for "edit/{linkId}" to 12 for "browser/{encodedUrl}". Each screen gets callbacks built by
 * NavCallbacks with its own integer code. Some list screens also get a NavActions instance. Only
 * index 11 and the else branch read route arguments from the back stack entry.
 */
package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.browser.BrowserScreen
import app.help.HelpScreen
import app.tododetail.AiMessageFactory
import com.elnodor.presentation.collections.CollectionsScreen
import com.elnodor.presentation.dashboard.DashboardRowLambda
import com.elnodor.presentation.dashboard.DashboardScreen
import com.elnodor.presentation.deadlinks.DeadLinksScreen
import com.elnodor.presentation.edit.EditLinkScreen
import com.elnodor.presentation.pinned.PinnedScreen
import com.elnodor.presentation.reader.ReaderModeScreen
import com.elnodor.presentation.reminders.RemindersScreen
import com.elnodor.presentation.settings.SettingsScreen as settingsScreen
import com.elnodor.presentation.tags.tagsScreen
import com.elnodor.presentation.todo.TodoScreen

/** Lambda that composes the correct screen for each destination. */
internal fun NavComposableLambda(
    navController: NavHostController,
    screenIndex: Int,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    when (screenIndex) {
        0 -> EditLinkScreen(
            NavCallbacks(navController, 1),
        )
        1 -> tagsScreen(
            NavCallbacks(navController, 2),
            NavActions(navController, 1),
        )
        // Collections takes a DashboardRowLambda built with code 3 as its second callback, where
        // tags, dead links, pinned and reminders take a NavActions instance.
        2 -> CollectionsScreen(
            NavCallbacks(navController, 3),
            DashboardRowLambda(navController, 3),
        )
        3 -> DashboardScreen(onNavigateBack = NavCallbacks(navController, 4))
        // Settings gets three separate NavCallbacks with consecutive codes 5, 6 and 7, one for
        // each callback parameter.
        4 -> settingsScreen(
            onNavigateBack = NavCallbacks(navController, 5),
            onNavigate = NavCallbacks(navController, 6),
            onOpenScreen = NavCallbacks(navController, 7),
        )
        5 -> HelpScreen(NavCallbacks(navController, 8))
        6 -> DeadLinksScreen(
            NavCallbacks(navController, 9),
            NavActions(navController, 3),
        )
        7 -> PinnedScreen(
            NavCallbacks(navController, 10),
            NavActions(navController, 4),
        )
        8 -> ReaderModeScreen(NavCallbacks(navController, 11))
        9 -> RemindersScreen(
            NavCallbacks(navController, 12),
            NavActions(navController, 5),
        )
        10 -> TodoScreen(onNavigateBack = NavCallbacks(navController, 13))
        11 -> {
            // A null arguments bundle falls back to link id 0, so the detail screen still
            // composes.
            val linkId = backStackEntry.arguments?.getInt("linkId") ?: 0
            AiMessageFactory.TodoDetail(
                linkId = linkId,
                onNavigateBack = NavCallbacks(navController, 14),
            )
        }
        else -> {
            // This branch handles every index not matched above, so 12 and any out-of-range value
            // such as 99 both open the browser. A missing bundle or key gives an empty URL string.
            val encodedUrl = backStackEntry.arguments?.getString("encodedUrl") ?: ""
            BrowserScreen.Show(
                encodedUrl = encodedUrl,
                onNavigateBack = NavCallbacks(navController, 15),
            )
        }
    }
}
