/*
 * Holds the arguments of one of four composable calls and replays that call when invoked. Each
 * loosely typed slot is cast back to the type the chosen kind expects, so passing a kind with
 * mismatched arguments throws a ClassCastException during composition.
 */
package com.elnodor.presentation.add

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.elnodor.presentation.edit.AiMagicButton
import com.elnodor.presentation.edit.EditLinkClickAction
import com.elnodor.presentation.settings.ThemePreviewCard as themePreviewCard
import theme.AppTheme
import java.io.Serializable

// Shared restart lambda; kind selects which composable is re-invoked.
private class ComposeWrapperLambda(
    private val kind: Int,
    private val content: Serializable?,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val modifier: Any?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = when (kind) {
        0 -> AiMagicButton((content as AddLinkActions), enabled, selected, (modifier as Modifier))
        1 -> com.elnodor.presentation.edit.AiMagicButton((content as EditLinkClickAction), enabled, selected, (modifier as Modifier))
        // Kind 2 reuses the modifier slot as a click callback. Any kind other than 0, 1 or 2
        // reaches the due-date chip, where modifier carries the label and content may be null.
        2 -> themePreviewCard((content as AppTheme), enabled, selected, (modifier as () -> Unit))
        else -> com.elnodor.presentation.todo.DueDateChip(
            dueDate = (content as Long?),
            isOverdue = enabled,
            isToday = selected,
            label = (modifier as String),
        )
    }
}
