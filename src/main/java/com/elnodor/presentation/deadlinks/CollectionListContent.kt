/*
 * Renders the collections as a full-width vertical list of tappable rows, each showing the
 * collection's icon text, a 12 dp gap and its name. A tap passes that collection's id and the link
 * ids currently held in selectedState to viewModel.addLinksToCollection, then sets dialogState to
 * false to close the dialog. An empty list shows only a message, so nothing can be tapped.
 */
package com.elnodor.presentation.deadlinks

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
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.elnodor.data.local.entity.CollectionEntity

/** Contenu de la liste des collections sélectionnables. */
@Composable
fun CollectionListContent(
    collections: List<CollectionEntity>,
    viewModel: DeadLinksViewModel,
    selectedState: State<Set<Int>>,
    dialogState: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        if (collections.isEmpty()) {
            Text("Aucune collection disponible.")
        } else {
            // Each row's click lambda captures its own collection, so a tap always targets the id
            // of the row that was touched.
            collections.forEach { collection ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The selected links go in; with none selected, the tap moves nothing.
                            viewModel.addLinksToCollection(collection.id, selectedState.value)
                            // The selection is read when the tap happens, not at composition, and
                            // the dialog closes only after the add call has been made.
                            dialogState.value = false
                        }
                        .padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(collection.icon)
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(collection.name)
                }
            }
        }
    }
}
