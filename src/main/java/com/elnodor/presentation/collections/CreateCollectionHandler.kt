/*
 * Passes the create dialog's five values to the view model: invoke sends the name, description,
 * icon, smart flag and optional query to createCollection, then hides the dialog.
 */
package com.elnodor.presentation.collections

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/** Creates a collection from the dialog input and hides the create dialog. */
class CreateCollectionHandler(
    val collections: CollectionsViewModel,
    val createDialogVisible: MutableState<Boolean>
) : Lambda<Unit>(5), (String, String, String, Boolean, String?) -> Unit {
    override fun invoke(name: String, description: String, icon: String, isSmart: Boolean, query: String?) {
        collections.createCollection(
            name = name,
            description = description,
            icon = icon,
            isSmart = isSmart,
            query = query
        )
        // The dialog is hidden only after createCollection returns, so if that call throws, the
        // dialog stays visible.
        createDialogVisible.value = false
    }
}
