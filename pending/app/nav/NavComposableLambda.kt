package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.browser.BrowserScreen
import app.help.HelpScreen
import app.tododetail.AiMessageFactory
import com.elnodor.presentation.collections.CollectionsScreen
import com.elnodor.presentation.dashboard.DashboardScreen
import com.elnodor.presentation.deadlinks.DeadLinksScreen
import com.elnodor.presentation.edit.EditLinkScreen
import com.elnodor.presentation.pinned.PinnedScreen
import com.elnodor.presentation.reader.ReaderModeScreen
import com.elnodor.presentation.reminders.RemindersScreen
import com.elnodor.presentation.settings.settingsScreen
import com.elnodor.presentation.tags.tagsScreen
import com.elnodor.presentation.todo.TodoScreen

/** Lambda that composes the correct screen for each destination. */
internal fun NavComposableLambda(
    navController: NavHostController,
    screenIndex: Int,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    val callbacks = NavCallbacks(navController)
    val actions = NavActions(navController)
    when (screenIndex) {
        0 -> EditLinkScreen(
            onNavigateBack = callbacks.onNavigateBack,
        )
        1 -> tagsScreen(
            onNavigateBack = callbacks.onNavigateBack,
            onNavigateToFeed = actions.onNavigateToFeed,
        )
        2 -> CollectionsScreen(
            onNavigateBack = callbacks.onNavigateBack,
            onNavigateToFeed = actions.onNavigateToFeed,
        )
        3 -> DashboardScreen(onNavigateBack = callbacks.onNavigateBack)
        4 -> settingsScreen(
            onNavigateBack = callbacks.onNavigateBack,
            onNavigateToHelp = callbacks.onNavigateToHelp,
            onNavigateToTags = callbacks.onNavigateToTags,
        )
        5 -> HelpScreen(onNavigateBack = callbacks.onNavigateBack)
        6 -> DeadLinksScreen(
            onNavigateBack = callbacks.onNavigateBack,
            onNavigateToDashboard = actions.onNavigateToDashboard,
        )
        7 -> PinnedScreen(
            onNavigateBack = callbacks.onNavigateBack,
            onNavigateToHome = actions.onNavigateToHome,
        )
        8 -> ReaderModeScreen(onNavigateBack = callbacks.onNavigateBack)
        9 -> RemindersScreen(
            onNavigateBack = callbacks.onNavigateBack,
            onNavigateToFeed = actions.onNavigateToFeed,
        )
        10 -> TodoScreen(onNavigateBack = callbacks.onNavigateBack)
        11 -> {
            // The route declares linkId as IntType, so it is read with getInt. The fallback 0
            // applies only when the entry has no arguments bundle.
            val linkId = backStackEntry.arguments?.getInt("linkId") ?: 0
            AiMessageFactory.TodoDetail(
                linkId = linkId,
                onNavigateBack = callbacks.onNavigateBack,
            )
        }
        else -> {
            // This branch serves "browser/{encodedUrl}" (index 12) and any index not listed above.
            // A missing argument reaches BrowserScreen as an empty string.
            val encodedUrl = backStackEntry.arguments?.getString("encodedUrl") ?: ""
            BrowserScreen.Show(
                encodedUrl = encodedUrl,
                onNavigateBack = callbacks.onNavigateBack,
            )
        }
    }
}
