package com.elnodor.presentation.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Texts of the settings screen (top bar title, Gemini API key field and its status lines) as
 * composable lambdas, which ApiKeyFieldLambdas wraps once each. Not the todo screen's brain dump
 * dialog state, which lives in the todo package under the same name.
 */
object BrainDumpState {
    /** Title of the settings top bar. */
    @JvmField
    val headerLabel: @Composable () -> Unit = { Text("Paramètres") }

    /** Label of the Gemini API key field. */
    @JvmField
    val inputHint: @Composable () -> Unit = { Text("Clé API Gemini") }

    /** Content of the button that saves the key. */
    @JvmField
    val saveLabel: @Composable RowScope.() -> Unit = { Text("Enregistrer") }

    /** Content of the button that removes the key. */
    @JvmField
    val clearLabel: @Composable RowScope.() -> Unit = { Text("Effacer") }

    /** Shown while no key is saved. */
    @JvmField
    val emptyMessage: @Composable () -> Unit = {
        Text(
            "Aucune clé API configurée",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

    /** Content of the button that runs a failed action again. */
    @JvmField
    val retryLabel: @Composable RowScope.() -> Unit = { Text("Réessayer") }

    /** What the key is for. */
    @JvmField
    val infoText: @Composable () -> Unit = {
        Text(
            "La clé API Gemini active l'enrichissement des liens par l'IA.",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

    /** Shown when an action failed. */
    @JvmField
    val errorText: @Composable () -> Unit = {
        Text(
            "Une erreur est survenue",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.error,
        )
    }

    /** Shown while an action runs. */
    @JvmField
    val loadingText: @Composable () -> Unit = {
        Text("Chargement…", style = MaterialTheme.typography.bodySmall)
    }

    /** Shown when an action succeeded. */
    @JvmField
    val successText: @Composable () -> Unit = {
        Text(
            "Opération réussie",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.primary,
        )
    }
}
