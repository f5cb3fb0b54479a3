package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.elnodor.presentation.auth.LoginScreen

/** Lambda for the login composable route. */
internal fun LoginScreenLambda(
    enabled: Boolean,
    title: String?,
    subtitle: String?,
    items: List<String>?,
    navController: NavHostController,
    tag: String?,
    collectionId: String?,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    LoginScreen(
        onLoginSuccess = ShareNavAction(
            enabled, title, subtitle, items, navController, tag, collectionId,
        ),
    )
}
