/*
 * Builds the content lambdas for two dropdown menus as ColumnScope extension composables: one
 * entry per collection name, and a task-group menu with a fixed first entry, one entry per group
 * name, a divider and a "Nouveau groupe..." entry. Each click handler is wrapped in remember,
 * keyed on the states and item it captures, so recomposition reuses the same handler. The caller
 * owns the MutableState holders and passes them in; this code only hands them to the handlers.
 */
package com.elnodor.presentation.collections

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.elnodor.presentation.add.AddScreenCallback
import com.elnodor.presentation.auth.ActionDispatcher
import com.elnodor.presentation.feed.StateToggleAction
import com.elnodor.presentation.todo.TodoActionLambda
import com.elnodor.presentation.todo.TodoScreenComposables
import app.tasks.ViewModelFunctionReference

/**
 * Dropdown content : une entrée par collection proposée.
 * Un clic transmet la collection choisie aux états de sélection, de recherche et d'ouverture du menu.
 */
fun CollectionDropdownContent(
    items: List<String>,
    selectedState: MutableState<Set<String>>,
    queryState: MutableState<String>,
    expandedState: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    items.forEach { item ->
        DropdownMenuItem(
            text = { Text(item) },
            onClick = remember(selectedState, item, queryState, expandedState) {
                // The ActionDispatcher instance itself is the onClick value, built once per key
                // set. Swapping any state holder or the item rebuilds it. The trailing 1 is passed
                // through unchanged.
                ActionDispatcher(item, selectedState, queryState, expandedState, 1)
            },
            leadingIcon = { AddIconContent()() }
        )
    }
}

/**
 * Menu d'un groupe de tâches : une première entrée, une entrée par groupe,
 * un séparateur puis une dernière entrée.
 */
fun TaskGroupMenuContent(
    actions: ViewModelFunctionReference,
    expandedState: MutableState<Boolean>,
    groupNames: List<String>,
    toggleState: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    DropdownMenuItem(
        text = { Text("Aucun groupe") },
        onClick = remember(actions, expandedState) {
            { TodoActionLambda(5, actions, expandedState).invoke() }
        }
    )
    groupNames.forEach { name ->
        DropdownMenuItem(
            text = { Text(name) },
            onClick = remember(actions, name, expandedState) {
                { AddScreenCallback(actions, name, expandedState, 17, false).invoke() }
            }
        )
    }
    Divider()
    DropdownMenuItem(
        text = { Text("Nouveau groupe...") },
        onClick = remember(toggleState, expandedState) {
            StateToggleAction(toggleState, expandedState, 3)
        }
    )
}
