package app.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.elnodor.presentation.feed.FeedComposableContent

/** Lambda that builds the NavGraphBuilder DSL. */
internal fun AppNavGraphLambda(
    enabled: Boolean,
    title: String?,
    subtitle: String?,
    items: List<String>?,
    navController: NavHostController,
    tag: String?,
    collectionId: String?,
    onNavigate: (String) -> Unit,
    context: android.content.Context,
): (NavGraphBuilder) -> Unit = { graphBuilder ->
    graphBuilder.composable(
        route = "login",
        content = LoginScreenLambda(enabled, title, subtitle, items, navController, tag, collectionId),
    )
    graphBuilder.composable(
        route = "feed?tag={tag}&collectionId={collectionId}",
        arguments = listOf(
            navArgument("tag") { type = NavType.StringType; defaultValue = "" },
            navArgument("collectionId") { type = NavType.StringType; nullable = true; defaultValue = null },
        ),
        deepLinks = listOf(
            navDeepLink { uriPattern = "elnodor://feed" },
            navDeepLink { uriPattern = "elnodor://search" },
        ),
        content = FeedComposableContent(4, onNavigate, navController),
    )
    graphBuilder.composable(
        route = "add?url={url}&title={title}&isShare={isShare}&isFileShare={isFileShare}&description={description}&tags={tags}",
        arguments = listOf(
            navArgument("url") { type = NavType.StringType; defaultValue = "" },
            navArgument("title") { type = NavType.StringType; defaultValue = "" },
            navArgument("isShare") { type = NavType.BoolType; defaultValue = false },
            navArgument("isFileShare") { type = NavType.BoolType; defaultValue = false },
            navArgument("description") { type = NavType.StringType; defaultValue = "" },
            navArgument("tags") { type = NavType.StringType; defaultValue = "" },
        ),
        deepLinks = listOf(navDeepLink { uriPattern = "elnodor://add" }),
        content = FeedComposableContent(3, navController, context),
    )
    graphBuilder.composable(
        route = "edit/{linkId}",
        arguments = listOf(navArgument("linkId") { type = NavType.IntType }),
        content = NavComposableLambda(navController, 0),
    )
    graphBuilder.composable(
        route = "tags",
        content = NavComposableLambda(navController, 1),
        deepLinks = listOf(navDeepLink { uriPattern = "elnodor://tags" }),
    )
    graphBuilder.composable(
        route = "collections",
        content = NavComposableLambda(navController, 2),
        deepLinks = listOf(navDeepLink { uriPattern = "elnodor://collections" }),
    )
    graphBuilder.composable(
        route = "dashboard",
        content = NavComposableLambda(navController, 3),
        deepLinks = listOf(navDeepLink { uriPattern = "elnodor://dashboard" }),
    )
    graphBuilder.composable(
        route = "settings",
        content = NavComposableLambda(navController, 4),
    )
    graphBuilder.composable(
        route = "help",
        content = NavComposableLambda(navController, 5),
        deepLinks = listOf(navDeepLink { uriPattern = "elnodor://help" }),
    )
    graphBuilder.composable(
        route = "dead_links",
        content = NavComposableLambda(navController, 6),
    )
    graphBuilder.composable(
        route = "pinned",
        content = NavComposableLambda(navController, 7),
    )
    graphBuilder.composable(
        route = "reader/{linkId}",
        arguments = listOf(navArgument("linkId") { type = NavType.IntType; defaultValue = 0 }),
        deepLinks = listOf(navDeepLink { uriPattern = "elnodor://reader/{linkId}" }),
        content = NavComposableLambda(navController, 8),
    )
    graphBuilder.composable(
        route = "reminders",
        content = NavComposableLambda(navController, 9),
    )
    graphBuilder.composable(
        route = "todo",
        content = NavComposableLambda(navController, 10),
        deepLinks = listOf(navDeepLink { uriPattern = "elnodor://todo" }),
    )
    graphBuilder.composable(
        route = "todoDetail/{linkId}",
        arguments = listOf(navArgument("linkId") { type = NavType.IntType }),
        content = NavComposableLambda(navController, 11),
    )
    graphBuilder.composable(
        route = "browser/{encodedUrl}",
        arguments = listOf(navArgument("encodedUrl") { type = NavType.StringType }),
        content = NavComposableLambda(navController, 12),
    )
}
