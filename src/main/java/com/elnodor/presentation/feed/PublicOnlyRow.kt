/*
 * Draws the public-only filter row: the Public icon and a French label turn the theme's primary
 * color when the current filter's visibility is PUBLIC_ONLY.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Public
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.domain.model.BookmarkFilter
import com.elnodor.domain.model.VisibilityFilter

@Composable
fun PublicOnlyRow(filterState: State<BookmarkFilter>) {
  Row(
    modifier = Modifier,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The icon has no content description, so only the label describes the row; when inactive it
    // uses onSurfaceVariant.
    Icon(
      imageVector = Icons.Filled.Public,
      contentDescription = null,
      tint = if (filterState.value.visibilityFilter == VisibilityFilter.PUBLIC_ONLY) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
    )
    // When inactive, the label uses onBackground, not the icon's color; reading filterState.value
    // recomposes the row whenever the filter changes.
    Text(
      text = "Publics uniquement",
      color = if (filterState.value.visibilityFilter == VisibilityFilter.PUBLIC_ONLY) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground,
    )
  }
}
