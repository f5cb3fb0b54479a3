package com.elnodor.presentation.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Placeholder of the hidden tag input field; a trailing * hides every tag with that prefix. */
internal val tagInputPlaceholder: @Composable () -> Unit = {
    Text("ex : note-*", style = MaterialTheme.typography.bodyMedium)
}

/** Content of the add button next to the hidden tag input field. */
internal val addTagButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Add, contentDescription = "Ajouter", modifier = Modifier.size(18.dp))
}

/** Icon of a hidden tag chip's remove button. */
internal val removeTagButtonIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Close, contentDescription = "Retirer", modifier = Modifier.size(14.dp))
}

/** Content of the button at the bottom of the hidden tags list. */
internal val ResetTagsButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Restore, contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(8.dp))
    Text("Réinitialiser les tags système")
}
