/*
 * Captures a modifier, two optional lambdas, a colour, an optional count and column content, then
 * composes GlassCard with them in that order when invoked. The content lambda runs inside
 * GlassCard's ColumnScope.
 */
package app.ui.premium

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.premium.PremiumComponents.GlassCard

internal class ToolbarRecompose(
    private val modifier: Modifier,
    private val leadingIcon: (() -> Unit)?,
    private val trailingIcon: (() -> Unit)?,
    private val color: Color,
    private val count: Int?,
    private val content: @Composable ColumnScope.() -> Unit
) {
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
