/*
 * Returns a lazy-list item that adds 8dp of space, then a full-width FlowRow that wraps one
 * selected InputChip per hidden tag onto as many lines as needed, with 8dp gaps both ways. Each
 * chip gets its trailing icon from RemoveTagButtonLambda, given the store and that chip's tag.
 * Clicking the chip body does nothing. Because tags.value is read inside the composable, the chips
 * are rebuilt when that state changes.
 */
package com.elnodor.presentation.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.InputChip
import androidx.compose.material3.InputChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.HiddenTagsStore

/**
 * Affiche les tags masqués sous forme de chips.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
internal fun HiddenTagsChipsItem(
    tags: State<Set<String>>,
    onRemove: HiddenTagsStore,
): @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(8.dp))
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Chips follow the set's iteration order, and a set holds no duplicate tags. An empty set
        // shows no chips, though the spacer still appears.
        tags.value.toList().forEach { tag ->
            InputChip(
                selected = true,
                onClick = {},
                label = { Text(tag) },
                trailingIcon = RemoveTagButtonLambda(onRemove, tag),
                shape = RoundedCornerShape(20.dp),
                colors = InputChipDefaults.inputChipColors(
                    selectedContainerColor = MaterialTheme.colorScheme.primaryContainer,
                    selectedLabelColor = MaterialTheme.colorScheme.onPrimaryContainer,
                )
            )
        }
    }
}
