/*
 * Renders the "All tags" choice of the bookmark filter menu as an icon followed by the label "Tous
 * les tags", reading the shared filter state passed in at construction. Both icon tint and text
 * colour switch to the theme's primary colour when the state's tagFilter equals TagFilter.ALL, so
 * the row looks active whenever that filter is in force. Because State.value is read during
 * composition, Compose recomposes the row when the filter changes.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Label
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.elnodor.domain.model.BookmarkFilter
import com.elnodor.domain.model.TagFilter
import kotlin.jvm.internal.Lambda
import app.ui.ComposableClassBridge

/**
 * "All tags" filter option; icon and label are highlighted while this filter is active.
 */
class AllTagsFilterContent(
    val bookmarkFilterState: State<BookmarkFilter>
) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Icon(
                imageVector = Icons.Default.Label,
                contentDescription = null,
                tint = if (bookmarkFilterState.value.tagFilter == TagFilter.ALL) 
                    MaterialTheme.colorScheme.primary 
                else 
                    MaterialTheme.colorScheme.onSurfaceVariant
            )
            Text(
                text = "Tous les tags",
                color = if (bookmarkFilterState.value.tagFilter == TagFilter.ALL) 
                    MaterialTheme.colorScheme.primary 
                else 
                    MaterialTheme.colorScheme.onBackground
            )
        }
    }
}
