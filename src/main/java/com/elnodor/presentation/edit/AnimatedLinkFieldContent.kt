/*
 * Shows the editable URL row inside a compact card labelled "URL" with a link icon. It passes the
 * shared URL, preview and UI states and the view model straight through to LinkFieldCardContent.
 */
package com.elnodor.presentation.edit

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.elnodor.presentation.edit.EditLinkAction as EditLinkUiState

internal class AnimatedLinkFieldContent(
    private val urlState: State<String>,
    private val viewModel: EditLinkViewModel,
    private val showPreview: State<Boolean>,
    private val uiState: State<EditLinkUiState>,
) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {

        // The content lambda builds a new LinkFieldCardContent and runs its ColumnScope invoke
        // through with.
        CompactFieldCard(
            icon = Icons.Default.Link,
            label = "URL",
            content = { with(LinkFieldCardContent(urlState, viewModel, showPreview, uiState)) { invoke() } },
        )
    }
}
