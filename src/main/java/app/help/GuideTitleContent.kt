/*
 * Renders the guide's title in bold, using the headline-small style of the Material 3 theme.
 */
package app.help

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object GuideTitleContent {
    /**
     * It has no scope receiver, so it fits any composable slot.
     */
    val instance: @Composable () -> Unit = {
    Text(
        text = "Guide d'utilisation",
        style = MaterialTheme.typography.headlineSmall,
        fontWeight = FontWeight.Bold,
    )
}
}
