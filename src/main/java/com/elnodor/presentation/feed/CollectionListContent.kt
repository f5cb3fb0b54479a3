/*
 * Renders a full-width column with one clickable row per collection, showing its icon and then its
 * name, or a single French placeholder message when the list is empty. A tap on a row builds a
 * FeedActionLambda with variant 1 and calls it at once, passing the view model, the tapped
 * collection and the three MutableState holders. Those holders belong to the caller and are only
 * forwarded here.
 */
package com.elnodor.presentation.feed

import app.repository.FeedActionLambda
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.data.local.entity.CollectionEntity

class CollectionListContent(
    private val collections: List<CollectionEntity>,
    private val viewModel: FeedViewModel,
    private val showSheet: MutableState<Boolean>,
    private val selectedIds: MutableState<Set<Int>>,
    private val pendingAction: MutableState<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            // An empty list shows only the message, so there are no rows and nothing to click.
            if (collections.isEmpty()) {
                Text("Aucune collection disponible.")
            } else {
                // Rows keep list order and nothing removes duplicates, so a repeated entity shows
                // as separate rows.
                collections.forEach { col ->
                    androidx.compose.foundation.layout.Row(
                        // The first argument selects the collection-click variant of the shared action
                        modifier = Modifier.fillMaxWidth().clickable(onClick = { FeedActionLambda(1, viewModel, col, selectedIds, showSheet, pendingAction)() }).padding(vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon is drawn as plain text, so it shows whatever characters the
                        // entity holds.
                        Text(col.icon)
                        Spacer(Modifier.width(12.dp))
                        Text(col.name)
                    }
                }
            }
        }
    }
}
