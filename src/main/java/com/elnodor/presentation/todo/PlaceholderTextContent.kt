package com.elnodor.presentation.todo

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Décoration de champ : affiche un texte indicatif tant que le champ est vide.
 */
class PlaceholderTextContent(private val text: String, private val mode: Int) {
    /**
     * Mode 0 gives the subtask hint; any other value gives the tag hint.
     */
    private val placeholder = when(mode) {
        0 -> "Nouvelle sous-tâche..."
        else -> "Nouveau tag..."
    }
        @Composable
        operator fun invoke(inner: @Composable () -> Unit) {
        if (text.isEmpty()) {
            Text(placeholder, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // The field content is drawn in every case, not only when the hint shows.
        inner()
    }
}
