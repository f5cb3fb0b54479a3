/*
 * Captures a chip's text, enabled flag, icon lambda, optional count and modifier, then hands them
 * unchanged to TagChip when invoked.
 */
package app.ui.premium

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.premium.PremiumComponents.TagChip

internal class ToolRecompose(
    private val text: String,
    private val enabled: Boolean,
    private val icon: () -> Unit,
    private val count: Int?,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        TagChip(text, enabled, icon, count, modifier)
    }
}
