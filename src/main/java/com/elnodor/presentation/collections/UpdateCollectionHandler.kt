/*
 * Saves edits from the collection dialog: invoke sends the new field values, with the id of the
 * captured editingCollection, to updateCollection and then sets editState to null.
 */
package com.elnodor.presentation.collections

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/** Saves the edited collection and clears the edit state. */
class UpdateCollectionHandler(
    val collections: CollectionsViewModel,
    val editingCollection: CollectionUiModel,
    val editState: MutableState<CollectionUiModel?>
) : Lambda<Unit>(5), (String, String, String, Boolean, String?) -> Unit {
    override fun invoke(name: String, description: String, icon: String, isSmart: Boolean, query: String?) {
        collections.updateCollection(
            id = editingCollection.id,
            name = name,
            description = description,
            icon = icon,
            isSmart = isSmart,
            query = query
        )
        // editState is cleared only after updateCollection returns, so a throwing update leaves
        // the edit state set.
        editState.value = null
    }
}
