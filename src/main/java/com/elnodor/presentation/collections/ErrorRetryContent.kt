package com.elnodor.presentation.collections

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.ComposableClassBridge

/** Label of the collection dialog's save button: "Enregistrer" when editing, "Créer" otherwise. */
class ErrorRetryContent(private val isEditing: Boolean) : (@Composable (RowScope) -> Unit), ComposableClassBridge.Of1 {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(if (isEditing) "Enregistrer" else "Créer")
    }
}
