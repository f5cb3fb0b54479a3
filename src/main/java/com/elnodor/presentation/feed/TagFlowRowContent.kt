/*
 * Lays out every tag from the tags state as a chip in a wrapping row, marking a chip selected when
 * its name is one of the space-separated tokens in the selected-tags string. Each chip's click
 * goes to an ActionDispatcher built from the view model, that tag, the coroutine scope, the drawer
 * state and the value 4. Both states are read during composition, so the chips are rebuilt when
 * the tag list or selection changes.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.data.local.entity.TagEntity
import com.elnodor.presentation.auth.ActionDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import app.ui.ComposableClassBridge

/**
 * Tag chips of the drawer; a tag is selected when it appears in the space-separated selected tags.
 */
class TagFlowRowContent(
    val tagsState: State<List<TagEntity>>,
    val selectedTagsState: State<String?>,
    val viewModel: FeedViewModel,
    val coroutineScope: CoroutineScope,
    val drawerState: DrawerState
) : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun invoke() {
        // FlowRow moves chips to a new line when the width runs out, keeping 8 dp gaps
        // horizontally and vertically.
        FlowRow(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            tagsState.value.forEach { tag ->
                DrawerTagChip(
                    tagName = tag.name,
                    isSelected = selectedTagsState.value?.split(" ")?.contains(tag.name) == true,
                    onClick = ActionDispatcher(viewModel, tag, coroutineScope, drawerState, 4)
                )
            }
        }
    }
}
