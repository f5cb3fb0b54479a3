package com.elnodor.presentation.edit

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import com.elnodor.presentation.add.AddContentType

/**
 * The bookmark / note switch at the top of the edit form.
 */
@Composable
fun GlassCardExpanded(linkType: AddContentType, viewModel: EditLinkViewModel) {
    Column {
        ContentTypeRowContent(rememberUpdatedState(linkType), viewModel)
    }
}
