package com.elnodor.presentation.todo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The todo screen's shared contents under the names the Kotlin code reads them by (the Java
 * TodoScreenComposables keeps its own numbered wrappers).
 */
object TodoScreenContents {
    /** Placeholder of the new group name field. */
    val placeholderContent: @Composable () -> Unit = { Text("Nom du groupe") }

    /** Label of the buttons that close a todo dialog without saving. */
    val textButtonContent: @Composable RowScope.() -> Unit = { Text("Annuler") }

    /** Label of the brain-dump dialog's dismiss button. */
    val buttonContent: @Composable RowScope.() -> Unit = { Text("Annuler") }

    /** Save action icon of the edit-todo dialog's top bar. */
    val actionIcon: @Composable () -> Unit = { Icon(Icons.Default.Check, contentDescription = "Enregistrer") }

    /** Title of the edit-todo dialog's top bar. */
    val editTodoDialogTitle: @Composable () -> Unit = { Text("Modifier la tâche") }

    /** Label of the button that confirms a new group name. */
    val taskGroupButtonContent: @Composable RowScope.() -> Unit = { Text("Valider") }

    /** Blank space at the end of the todo list, so the last row clears the floating button. */
    val footerItem: @Composable LazyItemScope.() -> Unit = { BottomSpacerItem(this) }
}
