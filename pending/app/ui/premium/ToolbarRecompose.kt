package app.ui.premium

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ToolbarRecompose(
    private val modifier: Modifier,
    private val leadingIcon: Callback0,
    private val trailingIcon: Callback0,
    private val color: Long,
    private val count: Int?,
    private val content: ModifierMaterializer
) {
    /**
     * Calls GlassCard again with the captured arguments in declaration order; a null count passes
     * through unchanged.
     */
    @Composable
    operator fun invoke() {
        GlassCard(
            modifier,
            leadingIcon,
            trailingIcon,
            color,
            count,
            content
        )
    }
}
