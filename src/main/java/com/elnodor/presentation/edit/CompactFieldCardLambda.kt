/*
 * Shows a horizontal row of chips for picking a note background, with the current choice read from
 * the note's tags. The first tag that starts with "notebg-", ignoring case, names the selected
 * background. Tapping any chip passes its name to the view model's toggleNoteBackground. Selection
 * is recomputed from tagsState on each recomposition, so the highlighted chip follows whatever the
 * view model writes back into the tags.
 */
package com.elnodor.presentation.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class CompactFieldCardLambda(
    private val tagsState: State<List<String>>,
    private val viewModel: EditLinkViewModel
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // "Aucun" is the fallback when no background tag exists, so it is selected by default. The
        // other entries are compared against a lowercased tag suffix, so they must stay lowercase
        // to ever match.
        val backgrounds = listOf(
            "Aucun",
            "cafe",
            "codes",
            "dune",
            "feuilleligne",
            "feuillequadrille",
            "fleurs",
            "foret",
            "grid",
            "journal",
            "lecture",
            "legumes",
            "montagnes",
            "ocean",
            "radio",
            "sports",
            "vague1",
            "vague2",
            "ville",
            "voyage"
        )
        // Extract current background from note tags
        val currentBgTag = tagsState.value.find { it.lowercase().startsWith("notebg-") }
        // For example, the tag "NoteBg-Ocean" lowercases to "notebg-ocean" and yields "ocean",
        // which highlights the ocean chip. A suffix that is not in the list leaves no chip
        // selected.
        val currentBg = currentBgTag?.lowercase()?.removePrefix("notebg-") ?: "Aucun"

        LazyRow(
            modifier = Modifier.fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(backgrounds) { bg ->
                val isSelected = bg == currentBg
                PremiumFilterChip(
                    selected = isSelected,
                    onClick = {
                        viewModel.toggleNoteBackground(bg)
                    },
                    label = { Text(bg.replaceFirstChar { it.uppercase() }) },
                    colors = FilterChipDefaults.filterChipColors(
                        selectedContainerColor = MaterialTheme.colorScheme.primary,
                        selectedLabelColor = MaterialTheme.colorScheme.onPrimary,
                        selectedLeadingIconColor = MaterialTheme.colorScheme.onPrimary,
                    ),
                    shape = RoundedCornerShape(24.dp)
                )
            }
        }
    }
}
