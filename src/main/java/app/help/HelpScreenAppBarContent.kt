/*
 * Builds the help screen's top bar from a back button and the title content in
 * GuideTitleContent.instance. The bar is drawn over the background colour at 90% opacity.
 */
package app.help

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import app.nav.NavCallbacks

/**
 * TopAppBar pour l'écran d'aide.
 */
class HelpScreenAppBarContent(
    val onNavigateBack: NavCallbacks,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // onNavigateBack goes straight to onClick, so NavCallbacks has to be usable as a () ->
        // Unit. The button's icon comes from BackIconContent.
        TopAppBar(
            title = GuideTitleContent.instance,
            navigationIcon = {
                IconButton(
                    onClick = onNavigateBack,
                    content = BackIconContent
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.background.copy(alpha = 0.9f),
                titleContentColor = MaterialTheme.colorScheme.onBackground
            )
        )
    }
}
