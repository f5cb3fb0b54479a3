/*
 * Holds every argument of a PremiumTextField call, from the text and its change callback to the
 * keyboard type, the optional icons and two flags. It replays them when invoked as a composable.
 */
package app.ui.premium

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.ui.premium.PremiumComponents.PremiumTextField

internal class EditorRecompose(
    private val text: String,
    private val content: (String) -> Unit,
    private val modifier: Modifier,
    private val label: String,
    private val hint: String,
    private val enabled: Boolean,
    private val style: KeyboardType,
    private val leadingIcon: (@Composable () -> Unit)?,
    private val trailingIcon: (@Composable () -> Unit)?,
    private val flag1: Boolean,
    private val flag2: Boolean
) {
    @Composable
    operator fun invoke() {
        // The arguments go positionally, so reordering either this constructor or
        // PremiumTextField's parameters would mismatch same-typed values such as the two flags
        // without any compile error.
        PremiumTextField(
            text,
            content,
            modifier,
            label,
            hint,
            enabled,
            style,
            leadingIcon,
            trailingIcon,
            flag1,
            flag2
        )
    }
}
