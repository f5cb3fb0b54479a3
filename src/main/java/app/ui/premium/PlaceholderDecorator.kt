/*
 * Wraps an editor's inner text field with a hint that depends on the shared EditorState's text.
 * The hint uses onSurfaceVariant at 60% alpha, sized 17sp when isLargeText is set and 15sp
 * otherwise.
 */
package app.ui.premium

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal class PlaceholderDecorator(
    private val state: EditorState,
    private val placeholder: String,
    private val isLargeText: Boolean
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // The placeholder is only drawn while the editor is empty
        if (state.textFieldValue.text.isEmpty()) {
            Text(
                text = placeholder,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                fontSize = if (isLargeText) 17.sp else 15.sp
            )
        }
        // The inner field is composed in every case, so the editor stays usable while the hint is
        // showing.
        innerTextField()
    }
}
