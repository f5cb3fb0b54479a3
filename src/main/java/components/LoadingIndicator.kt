/*
 * Shows an indeterminate circular spinner in the theme's primary color, centered in whatever size
 * the modifier gives the Box; with the default modifier, the Box just wraps the spinner.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A spinner centered in the space the modifier gives, e.g. a whole screen while its first page
 * loads.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
    }
}
