/*
 * Renders the collection text field inside an ExposedDropdownMenuBox scope, with a menu of
 * matching names anchored below it. Each keystroke goes through MultiCaseLambda together with the
 * name list, the query and the expanded state. The visible list is recomputed from the names,
 * query and selection, then handed to CollectionDropdownContent with the same states. A pick there
 * changes the values this filter reads.
 */
package com.elnodor.presentation.collections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.StateSetterAction
import com.elnodor.presentation.add.MultiCaseLambda

/**
 * Champ de recherche avec dropdown pour sélectionner une collection.
 * Après sélection, la collection disparaît du dropdown.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun CollectionSearchField(
    collectionNames: ArrayList<String>,
    expandedState: MutableState<Boolean>,
    queryState: MutableState<String>,
    selectionState: MutableState<Set<String>>
): @Composable ExposedDropdownMenuBoxScope.() -> Unit = {
    OutlinedTextField(
        value = queryState.value,
        onValueChange = { MultiCaseLambda(collectionNames, queryState, expandedState, 1).invoke(it) },
        modifier = Modifier.fillMaxWidth().menuAnchor(),
        label = { Text("Collections") },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value) },
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = MaterialTheme.colorScheme.primary,
            unfocusedBorderColor = MaterialTheme.colorScheme.outline,
            focusedTextColor = MaterialTheme.colorScheme.onBackground,
            unfocusedTextColor = MaterialTheme.colorScheme.onBackground
        )
    )
    // Collections non encore sélectionnées et correspondant à la recherche, limitées à 15
    val filtered = remember(collectionNames, queryState.value, selectionState.value) {
        // Both queryState.value and selectionState.value are read here and also key the remember,
        // so a new query or selection recomputes the list. Already-selected names are removed
        // first.
        collectionNames.filter {
            // A blank query, whether empty or whitespace only, keeps every name. Otherwise
            // matching is a case-insensitive substring test, and take(15) keeps the first 15 in
            // list order. Example: names [Livres, Films, Livres rares], selection {Livres}, query
            // "LIV" gives [Livres rares].
            !selectionState.value.contains(it)
        }.filter { queryState.value.isBlank() || it.lowercase().contains(queryState.value.lowercase()) }.take(15)
    }

    if (filtered.isNotEmpty()) {
        // The menu is not composed at all when nothing matches, whatever expandedState holds. In
        // that case expandedState has no visible effect.
        ExposedDropdownMenu(
            expanded = expandedState.value,
            onDismissRequest = remember(expandedState) {
                // The cast widens the Boolean holder to MutableState<Any?> to fit
                // StateSetterAction. The action is remembered per holder and serves as the dismiss
                // handler.
                StateSetterAction(expandedState as MutableState<Any?>, 8)
            },
            modifier = Modifier.background(MaterialTheme.colorScheme.primaryContainer).heightIn(max = 250.dp),
            content = CollectionDropdownContent(filtered, selectionState, queryState, expandedState)
        )
    }
}
