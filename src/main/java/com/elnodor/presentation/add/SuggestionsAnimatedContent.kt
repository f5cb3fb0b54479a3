/*
 * Shows a small labelled panel that turns a comma-separated suggestion string into a horizontal
 * row of clickable chips. The string is read from a State, so the row is rebuilt whenever that
 * value changes. A null value leaves the row empty while the label still shows. Tapping a chip
 * passes its tag to the view model and then moves keyboard focus to the next element.
 */
package com.elnodor.presentation.add

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp

/**
 * Content of the animated suggestions panel: a label followed by a row of tag chips.
 */
@Composable
fun AnimatedVisibilityScope.SuggestionsAnimatedContent(
    suggestions: State<String?>,
    viewModel: AddLinkViewModel,
    focusManager: FocusManager
) {
    Column(
        modifier = Modifier.padding(top = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Suggestions",
            modifier = Modifier.padding(bottom = 8.dp),
            color = MaterialTheme.colorScheme.outline,
            style = MaterialTheme.typography.labelSmall
        )
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A null suggestion string emits no items, so only the "Suggestions" label remains
            // visible.
            suggestions.value?.let { input ->

                val extractedTags = input
                    .split(",")
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }

                // Tags are made by splitting on commas, trimming and dropping blanks, so " Kotlin,
                // ,android " yields two chips, "Kotlin" and "android". Repeated tags are kept as
                // separate chips.
                items(extractedTags) { tag ->
                    Card(
                        modifier = Modifier.clickable {
                            // The tag is added with its original case, even though the chip
                            // displays it lowercased.
                            viewModel.addTag(tag)
                            focusManager.moveFocus(FocusDirection.Next)
                        },
                        shape = RoundedCornerShape(10.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.surfaceVariant
                        ),
                    ) {
                        // Only the displayed label is lowercased, so "Kotlin" shows as "kotlin"
                        // while addTag received "Kotlin".
                        Text(
                            modifier = Modifier.padding(
                                vertical = 6.dp,
                                horizontal = 12.dp
                            ),
                            text = tag.lowercase()
                        )
                    }
                }
            }
        }
    }
}
