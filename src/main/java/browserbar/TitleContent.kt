/*
 * Implements the title slot as a class, so a top bar can hold it as a plain value; each
 * composition reads the subtitle from the shared state.
 */
package browserbar

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextOverflow
import app.ui.ComposableClassBridge

/**
 * Title slot of a top bar: the title text on one line and, when the state holds a non-blank
 * string (e.g. the page address), that string below it in a smaller style.
 */
class TitleContent(private val state: MutableState<*>, private val text: String) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        // Reading state.value here subscribes this slot, so a new subtitle redraws it; any value
        // that is not a String counts as none.
        val subtitle = state.value as? String
        Column {
            Text(text = text, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // A blank string, such as spaces only, shows nothing and leaves the title alone.
            if (!subtitle.isNullOrBlank()) {
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
