/*
 * Draws a full-width row of two content-type buttons, Lien and Note, and highlights the one
 * matching selectedType. Reading selectedType.value during composition makes the row recompose
 * when the held type changes, so the highlight follows the state without local bookkeeping. If the
 * type is any value other than BOOKMARK or NOTE, neither button is marked selected.
 */
package com.elnodor.presentation.add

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
import com.elnodor.presentation.add.AddContentType as LinkType
import com.elnodor.presentation.edit.ContentTypeButton

class AddLinkTypeSelector(
    private val selectedType: State<LinkType>,
    private val viewModel: AddLinkViewModel
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Both buttons take weight 1f, so they split the row width evenly after the 8dp gap.
            // Each gets its own AddLinkActions built from the view model; the Lien button passes 3
            // and the Note button 4, and the two instances differ only in that number.
            ContentTypeButton(
                icon = Icons.Default.Bookmark,
                label = "Lien",
                selected = selectedType.value == LinkType.BOOKMARK,
                onClick = AddLinkActions(viewModel, 3),
                modifier = Modifier.weight(1f)
            )
            ContentTypeButton(
                icon = Icons.Default.StickyNote2,
                label = "Note",
                selected = selectedType.value == LinkType.NOTE,
                onClick = AddLinkActions(viewModel, 4),
                modifier = Modifier.weight(1f)
            )
        }
    }
}
