package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.elnodor.domain.model.BookmarkFilter
import com.elnodor.domain.model.SortDirection

/**
 * Row showing an upward arrow and a fixed label. Both are coloured primary only when sortState's
 * direction is OLDEST_FIRST. Reading sortState.value inside the row lambda makes the row recompose
 * when the filter state changes.
 */
class SortDirectionIndicatorComposable(
    val sortState: State<BookmarkFilter>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the masked flags equal 2 and the composer permits skipping. The early return
        // avoids emitting the row.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Row(
            Modifier,
            Arrangement.spacedBy(8.dp),
            Alignment.CenterVertically,
            { _: RowScope, rowComposer: Composer, _: Int ->
                val arrowUpward = Icons.Default.ArrowUpward
                // Highlighted when the oldest bookmarks are listed first
                val iconTint = if (sortState.value.sortDirection == SortDirection.OLDEST_FIRST) {
                    MaterialTheme.getColorScheme(rowComposer, MaterialTheme.`$stable`).primary
                } else {
                    // When the direction is not oldest-first, the icon uses onSurfaceVariant while
                    // the label below uses onBackground, so the two differ in colour.
                    MaterialTheme.getColorScheme(rowComposer, MaterialTheme.`$stable`).onSurfaceVariant
                }
                // The null content description leaves the arrow unlabelled for accessibility. The
                // text beside it carries the meaning.
                Icon(arrowUpward, null, Modifier, iconTint, rowComposer, 48, 4)
                val textColor = if (sortState.value.sortDirection == SortDirection.OLDEST_FIRST) {
                    MaterialTheme.getColorScheme(rowComposer, MaterialTheme.`$stable`).primary
                } else {
                    MaterialTheme.getColorScheme(rowComposer, MaterialTheme.`$stable`).onBackground
                }
                // The label text never changes with direction. Only its colour signals the current
                // sort.
                Text(
                    "Plus ancien d'abord",
                    Modifier,
                    textColor,
                    TextUnit.Unspecified,
                    null,
                    null,
                    null,
                    TextUnit.Unspecified,
                    null,
                    null,
                    TextUnit.Unspecified,
                    TextOverflow.Clip,
                    false,
                    0,
                    0,
                    null,
                    null,
                    rowComposer,
                    6,
                    0,
                    131066
                )
            },
            composer,
            432,
            0
        )
    }
}
