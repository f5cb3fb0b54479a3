/*
 * Draws a full-width row with two equal-width ContentTypeButton entries that switch the edit
 * screen between bookmark and note modes. The highlighted button follows contentTypeState. Clicks
 * go to the view model through EditLinkClickAction.
 */
package com.elnodor.presentation.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.StickyNote2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.presentation.add.AddContentType

@Composable
fun ColumnScope.ContentTypeRowContent(
    contentTypeState: State<AddContentType>,
    viewModel: EditLinkViewModel,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Selected only while the state holds BOOKMARK, so exactly one of the two buttons is
        // marked at a time.
        ContentTypeButton(
            icon = Icons.Default.Bookmark,
            label = "Lien",
            selected = contentTypeState.value == AddContentType.BOOKMARK,
            onClick = EditLinkClickAction(viewModel, 0),
            modifier = Modifier.weight(1.0f),
        )
        ContentTypeButton(
            icon = Icons.Default.StickyNote2,
            label = "Note",
            selected = contentTypeState.value == AddContentType.NOTE,
            onClick = EditLinkClickAction(viewModel, 1),
            modifier = Modifier.weight(1.0f),
        )
    }
}
