/*
 * Draws the editor toolbar as a full-width raised Surface in the surfaceVariant colour, holding a
 * horizontally scrolling LazyRow whose items sit 6dp apart. The row's items come from a
 * SearchLambda built from the shared EditorState and the leadingIcon callback.
 */
package app.ui.premium

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ToolbarSurfaceContent(private val state: EditorState, private val leadingIcon: (String) -> Unit) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.surfaceVariant,
            tonalElevation = 8.dp,
            shadowElevation = 16.dp
        ) {
            // Because remember is keyed on state and leadingIcon, the same content lambda is kept
            // across recompositions and rebuilt only when either of them changes.
            val rowContent = remember(state, leadingIcon) { SearchLambda(state, leadingIcon, 0) }
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 10.dp),
                contentPadding = PaddingValues(horizontal = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                content = rowContent
            )
        }
    }
}
