package app.ui.premium

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class EditorRecompose(
    private val text: String,
    private val content: Callback1,
    private val modifier: Modifier,
    private val label: String,
    private val hint: String,
    private val enabled: Boolean,
    private val style: Int,
    private val leadingIcon: ComposableContent?,
    private val trailingIcon: ComposableContent?,
    private val flag1: Boolean,
    private val flag2: Boolean
) {
    /**
     * Calls PremiumTextField again with every captured argument in the same order; leadingIcon and
     * trailingIcon may be null, and flag1 and flag2 pass through unchanged.
     */
    @Composable
    operator fun invoke() {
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
