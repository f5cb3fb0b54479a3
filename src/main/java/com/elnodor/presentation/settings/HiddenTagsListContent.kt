package com.elnodor.presentation.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import app.settings.HiddenTagsStore
import androidx.navigation.s_2 as LazyDelegate

/**
 * LazyColumn du dialogue des tags masqués.
 */
internal fun HiddenTagsListContent(
    tags: State<Set<String>>,
    onRemove: HiddenTagsStore,
    tagInput: MutableState<String>,
    showDialog: State<Boolean>,
): @Composable () -> Unit = {
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        content = { LazyDelegate(tags, onRemove, tagInput, showDialog, 7)(this) }
    )
}
